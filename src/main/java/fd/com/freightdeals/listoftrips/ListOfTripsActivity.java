package fd.com.freightdeals.listoftrips;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;

import fd.com.freightdeals.R;
import fd.com.freightdeals.listoftrips.fragment.PlaceholderFragment;
import fd.com.freightdeals.newtrip.NewTripActivity;

/**
 * ListOfTripsActivity shows the driver's trips in one tab per status; each tab is a
 * PlaceholderFragment for section 1 to 5.
 */
public class ListOfTripsActivity extends AppCompatActivity {

    static final String[] TITLES = {"Running", "Pending", "Completed", "Declined", "All"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_of_trips);
        ViewPager viewPager = (ViewPager) findViewById(R.id.container);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return PlaceholderFragment.newInstance(position + 1);
            }

            @Override
            public int getCount() {
                return TITLES.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return TITLES[position];
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_list_of_trips, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_new_trip) {
            startActivity(new Intent(this, NewTripActivity.class));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
