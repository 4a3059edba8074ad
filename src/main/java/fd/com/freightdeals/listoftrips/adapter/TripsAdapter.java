/*
 * Shows trips as rows of a RecyclerView. Each row is inflated from item_list_trip, filled from the
 * Trip at its position, and opens TripActionActivity for that trip when tapped. The adapter reads
 * the list it was given rather than a copy, so its owner changes the rows by changing that list
 * and then notifying the adapter.
 */
package fd.com.freightdeals.listoftrips.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import fd.com.freightdeals.R;
import fd.com.freightdeals.listoftrips.pojo.Trip;
import fd.com.freightdeals.tripaction.TripActionActivity;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 *TripsAdapter is a Class which has the methods that needed to show list of trips for each drivers.
 */
public class TripsAdapter extends RecyclerView.Adapter<TripsAdapter.MyViewHolder> {

    Context mCtx;
    /**
     * This is the caller's list, and getItemCount and onBindViewHolder read it live each time.
     */
    private List<Trip> tripList;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        /**
         * These views are looked up once per inflated row, so rebinding only sets text;
         * tvVehicleNumber is bound to the tvVehicleMake view.
         */
        public TextView tvTripOrigin, tvVehicleNumber, tvTripDestination, tvTripNumber, tvTripDate, tvTripStatus;

        public MyViewHolder(View view) {
            super(view);
            tvTripNumber = (TextView) view.findViewById(R.id.tvTripNumber);
            tvVehicleNumber = (TextView) view.findViewById(R.id.tvVehicleMake);
            tvTripDestination = (TextView) view.findViewById(R.id.tvTripDestination);
            tvTripOrigin = (TextView) view.findViewById(R.id.tvTripOrigin);
            tvTripDate = (TextView) view.findViewById(R.id.tvETD);
            tvTripStatus = (TextView) view.findViewById(R.id.tvTripStatus);
        }
    }

    public TripsAdapter(Context ctx, List<Trip> tripList) {
        this.tripList = tripList;
        mCtx = ctx;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_list_trip, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        final Trip trip = tripList.get(position);
        holder.tvTripOrigin.setText(trip.getOrigin());
        holder.tvVehicleNumber.setText(trip.getVehicleRegnNo());
        holder.tvTripDestination.setText(trip.getDestination());
        holder.tvTripNumber.setText(trip.getTripNo());
        holder.tvTripStatus.setText(trip.getTripStatus());

        // keep only the digits of the date; a "+hhmm" or "-hhmm" offset adds four trailing digits
        String dateStr = trip.getTripDate().replaceAll("\\D", "");
        Long datetimestamp;
        // For example, "/Date(1500000000000+0530)/" keeps the digits 15000000000000530, and
        // dropping the last four leaves 1500000000000. The digit-dash-digit test catches a
        // negative offset such as "-0400", while a leading minus with no digit before it does not
        // match.
        if (trip.getTripDate().contains("+") || trip.getTripDate().matches(".*\\d-\\d.*")) {
            datetimestamp = Long.parseLong(dateStr.substring(0, dateStr.length() - 4));
        } else {
            // With no offset, all the digits are read as epoch milliseconds; an input with no
            // digits makes parseLong throw.
            datetimestamp = Long.parseLong(dateStr);
        }

        Date date = new Date(datetimestamp);
        // Formats in the device's default time zone and locale, so the day shown can differ from
        // the server's for times near midnight.
        DateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");
        String dateFormatted = formatter.format(date);

        holder.tvTripDate.setText(dateFormatted);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Open trip Action Class
                Intent intent = new Intent(mCtx,TripActionActivity.class);
                // Both the id and the whole Trip go to the next screen; putting Trip as an extra
                // requires it to be Serializable or Parcelable.
                intent.putExtra("tripId",tripList.get(position).getTripId());
                intent.putExtra("trip",tripList.get(position));
                mCtx.startActivity(intent);

            }
        });
    }

    @Override
    public int getItemCount() {
        return tripList.size();
    }
}
