/*
 * One tab of the trip list: the section number chosen in newInstance selects which trip status is
 * requested, and the results appear in a RecyclerView. The fragment is the view for its own
 * ListOfTripsPresenter. refreshList shows a spinner and asks the presenter for trips, and the
 * presenter answers through onListOfTripsLoaded or onListOfTripsFailed. Those callbacks hide the
 * spinner and show either the list or a message in tvListEmpty.
 */
package fd.com.freightdeals.listoftrips.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import fd.com.freightdeals.R;
import fd.com.freightdeals.listoftrips.IListOfTripsPresenter;
import fd.com.freightdeals.listoftrips.IListOfTripsView;
import fd.com.freightdeals.listoftrips.ListOfTripsPresenter;
import fd.com.freightdeals.listoftrips.adapter.TripsAdapter;
import fd.com.freightdeals.listoftrips.pojo.Trip;
import fd.com.freightdeals.listoftrips.pojo.TripList;
import fd.com.freightdeals.utils.UserSession;
import fd.com.freightdeals.utils.VerticalSpaceItemDecoration;

import java.util.ArrayList;

/**
 * A placeholder fragment containing a simple view which has list of trips
 */
public class PlaceholderFragment extends Fragment implements IListOfTripsView {

    private static final String ARG_SECTION_NUMBER = "section_number";
    /**
     * Spacing passed to VerticalSpaceItemDecoration for the gap between rows.
     */
    private static final int VERTICAL_ITEM_SPACE = 40;
    View rootView;
    TripsAdapter tripsAdapter;
    RecyclerView recyclerView;
    /**
     * Backing list handed to TripsAdapter; it is cleared and refilled in place so the adapter sees
     * each new result.
     */
    ArrayList<Trip> alTrips=new ArrayList<>();

    /**
     * Built with the fragment itself as the view, so responses for this tab come back to the
     * callbacks below.
     */
    IListOfTripsPresenter iListOfTripsPresenter=new ListOfTripsPresenter(this);

    /**
     * Empty constructor for the framework; create tabs through newInstance so that getArguments is
     * set, since refreshList reads the section number from it.
     */
    public PlaceholderFragment() {
    }

    /**
     * Returns a new instance of this fragment for the given section
     * number.
     */
    public static PlaceholderFragment newInstance(int sectionNumber) {
        PlaceholderFragment fragment = new PlaceholderFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_SECTION_NUMBER, sectionNumber);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_list_of_trips, container, false);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.addItemDecoration(new VerticalSpaceItemDecoration(VERTICAL_ITEM_SPACE));
        // Starts the first load as soon as the views exist; the callbacks later touch rootView and
        // recyclerView, so these must be set first.
        refreshList();
        return rootView;
    }

    public void refreshList() {
        alTrips.clear();
        tripsAdapter = new TripsAdapter(getActivity(), alTrips);
        if(tripsAdapter!=null)
            tripsAdapter.notifyDataSetChanged();

        rootView.findViewById(R.id.progressBar2).setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
        // Sections 1 to 5 map to Running, Pending, Completed, Declined and All; any other number
        // sends no request and the spinner stays visible.
        switch (getArguments().getInt(ARG_SECTION_NUMBER)) {
            case 1:
                iListOfTripsPresenter.loadTrips(UserSession.getSession(getActivity()).getMobileNumber(),"Running");
                break;
            case 2:
                iListOfTripsPresenter.loadTrips(UserSession.getSession(getActivity()).getMobileNumber(),"Pending");
                break;
            case 3:
                iListOfTripsPresenter.loadTrips(UserSession.getSession(getActivity()).getMobileNumber(),"Completed");
                break;
            case 4:
                iListOfTripsPresenter.loadTrips(UserSession.getSession(getActivity()).getMobileNumber(),"Declined");
                break;
            case 5:
                iListOfTripsPresenter.loadTrips(UserSession.getSession(getActivity()).getMobileNumber(),"All");
                break;
        }
    }

    @Override
    public void onListOfTripsFailed(String response) {
        rootView.findViewById(R.id.progressBar2).setVisibility(View.GONE);
        rootView.findViewById(R.id.tvListEmpty).setVisibility(View.VISIBLE);
        ((TextView)rootView.findViewById(R.id.tvListEmpty)).setText(response);
        recyclerView.setVisibility(View.GONE);
    }

    @Override
    public void onListOfTripsLoaded(TripList response) {
        alTrips.clear();
        // TripList is added as a collection of Trip objects; the adapter was built on alTrips in
        // refreshList, so notifying it is enough to redraw the rows.
        alTrips.addAll(response);
        recyclerView.setAdapter(tripsAdapter);
        tripsAdapter.notifyDataSetChanged();
        rootView.findViewById(R.id.progressBar2).setVisibility(View.GONE);
        if(alTrips.size()==0)
        {
            recyclerView.setVisibility(View.GONE);
            rootView.findViewById(R.id.tvListEmpty).setVisibility(View.VISIBLE);
            ((TextView)rootView.findViewById(R.id.tvListEmpty)).setText("No Trips Available");
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.tvListEmpty).setVisibility(View.GONE);
        }
    }
}
