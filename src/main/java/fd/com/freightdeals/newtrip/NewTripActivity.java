/*
 * Shows a form for a new freight trip and sends it for creation. A click on any of the three date
 * fields opens a DatePickerFragment tagged with a choice number, and that number decides which
 * field receives the picked date. Submit reads the fields into a NewTripReqInput and passes it to
 * NewTripPresenter. The presenter calls back onTripCreated or onTripCreationFailed, and each
 * result is shown as a short toast. Reset empties the fields and the radio selection.
 */
package fd.com.freightdeals.newtrip;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AppCompatActivity;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.TypefaceSpan;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import fd.com.freightdeals.R;
import fd.com.freightdeals.utils.UserSession;
import fd.com.freightdeals.utils.Util;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class NewTripActivity extends AppCompatActivity implements INewTripView {

    @Bind(R.id.btnSubmit)
    public Button btnSubmit;
    @Bind(R.id.btnReset)
    public Button btnReset;
    @Bind(R.id.etDeliveryAddress)
    public EditText etDeliveryAddress;
    @Bind(R.id.etPickupAddress)
    public EditText etPickupAddress;
    @Bind(R.id.etTripNumber)
    public EditText etTripNumber;
    /**
     * Static and looked up by hand, not bound, so the nested static date picker can write into
     * them; onDestroy clears them, so they do not keep a destroyed activity's views.
     */
    public static EditText etTripDate, etETA, etETD;
    @Bind(R.id.actvSource)
    public AutoCompleteTextView actvSource;
    @Bind(R.id.actvDestination)
    public AutoCompleteTextView actvDestination;
    @Bind(R.id.radioGroup)
    public RadioGroup radioGroup;

    /**
     * Created in onCreate with this activity as its view, so results come back to the two
     * callbacks below.
     */
    INewTripPresenter iNewTripPresenter;
    SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_trip);
        // Binding must follow setContentView, since the views it looks up come from that layout.
        ButterKnife.bind(this);
        etTripDate = (EditText) findViewById(R.id.etTripDate);
        etETA = (EditText) findViewById(R.id.etETA);
        etETD = (EditText) findViewById(R.id.etETD);
        // Rebuilds the action bar title as a SpannableString with one TypefaceSpan covering its
        // full length, from 0 to s.length().
        SpannableString s = new SpannableString(getSupportActionBar().getTitle());
        s.setSpan(new TypefaceSpan("fonts/Montserrat-Light.otf"), 0, s.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        getSupportActionBar().setTitle(s);
        iNewTripPresenter = new NewTripPresenter(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        etTripDate = etETA = etETD = null;
    }

    @OnClick(R.id.btnReset)
    public void onResetClicked(){
        actvDestination.getText().clear();
        actvSource.getText().clear();
        etDeliveryAddress.getText().clear();
        etPickupAddress.getText().clear();
        etETA.getText().clear();
        etETD.getText().clear();
        etTripDate.getText().clear();
        etTripNumber.getText().clear();
        radioGroup.clearCheck();
    }

    @OnClick(R.id.btnSubmit)
    public void onSubmitClicked(){
        // No field is checked first, so empty fields go out as empty strings. The mobile number
        // comes from the stored user session, the trip type is always "Normal", PickupAddress is
        // given 0.0, and ETD is passed before ETA to match the constructor's parameter order.
        NewTripReqInput ntri = new NewTripReqInput(UserSession.getSession(this).getMobileNumber(),
                etTripNumber.getText().toString(),etTripDate.getText().toString(),"Normal",actvSource.getText().toString(),
                actvDestination.getText().toString(),0.0,etDeliveryAddress.getText().toString(),
                etETD.getText().toString(),etETA.getText().toString());

        iNewTripPresenter.createNewTrip(ntri);
    }

    @OnClick(R.id.etTripDate)
    public void onTripDate(){
        // Choice 1 makes the picker write to etTripDate; choices 2 and 3 below select etETA and
        // etETD. All three dialogs use the same tag "datePicker".
        DialogFragment newFragment = DatePickerFragment.newInstance(1);
        newFragment.show(getSupportFragmentManager(), "datePicker");
    }

    @OnClick(R.id.etETA)
    public void onETAClicked(){
        DialogFragment newFragment = DatePickerFragment.newInstance(2);
        newFragment.show(getSupportFragmentManager(), "datePicker");
    }

    @OnClick(R.id.etETD)
    public void onETDClicked(){
        DialogFragment newFragment = DatePickerFragment.newInstance(3);
        newFragment.show(getSupportFragmentManager(), "datePicker");
    }

    @Override
    public void onTripCreated(String s) {
        Toast.makeText(this,"Trip Created Successfully "+s,Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onTripCreationFailed(String failMsg) {
        Toast.makeText(this,"Trip creation failed "+failMsg,Toast.LENGTH_SHORT).show();
        Util.customLog("Error",failMsg);
    }

    /**
     * A static nested class can be recreated by the system without an activity instance; it
     * reaches the date fields through the activity's static references.
     */
    public static class DatePickerFragment extends DialogFragment implements
        DatePickerDialog.OnDateSetListener {
        int choice;
        /**
         * Keeps choice in the arguments bundle rather than only in a field, so the value survives
         * the fragment being recreated and is read back in onCreateDialog.
         */
        public static DatePickerFragment newInstance(int choice) {
                   DatePickerFragment datePickerFragment = new DatePickerFragment();
                   Bundle b = new Bundle();
                   b.putInt("choice",choice);
                   datePickerFragment.setArguments(b);
                   return datePickerFragment;
            }

        /**
         * Restores choice from the arguments before the dialog can report a date, because
         * onDateSet switches on that field.
         */
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // Use the current date as the default date in the picker
            choice = getArguments().getInt("choice");
            final Calendar c = Calendar.getInstance();
            int year = c.get(Calendar.YEAR);
            int month = c.get(Calendar.MONTH);
            int day = c.get(Calendar.DAY_OF_MONTH);
            // Create a new instance of DatePickerDialog and return it
            DatePickerDialog dialog = new DatePickerDialog(getActivity(), this, year, month, day);
            // Sets the current time as the minimum, so days before today cannot be picked.
            dialog.getDatePicker().setMinDate(c.getTimeInMillis());
            return dialog;
        }

        @Override
        public void onDateSet(DatePicker view, int year, int month, int day) {
            // month is zero-based, hence month+1, and no zero padding is added: day 5 with month
            // index 2 becomes "5/3/" followed by the year. A choice outside 1 to 3 leaves every
            // field unchanged.
            switch (choice){
                case 1:
                    etTripDate.setText(String.valueOf(day)+"/"+String.valueOf((month+1))+"/"+String.valueOf(year));
                    break;
                case 2:
                    etETA.setText(String.valueOf(day)+"/"+String.valueOf((month+1))+"/"+String.valueOf(year));
                    break;
                case 3:
                    etETD.setText(String.valueOf(day)+"/"+String.valueOf((month+1))+"/"+String.valueOf(year));
                    break;
            }
        }
    }
}
