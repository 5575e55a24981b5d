/*
 * Robolectric test that drives the venue map screen from start to navigation. It registers a fake
 * installed map app with the shadow package manager and starts the activity with a MapMarker
 * extra. It then checks the title, snippet, marker and camera, opens the navigation chooser, and
 * follows the intent the chosen entry starts. The steps depend on order: the package is installed
 * first so the chooser built on the click can find it, and the main looper is idled before the
 * chooser fragment is looked up.
 */
package com.welrazo.piaoxingqiu.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import androidx.test.core.app.ApplicationProvider;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.Marker;
import com.welrazo.piaoxingqiu.app.entity.internal.MapMarker;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** show_venue_map: the venue from "mapker" on the map, navigate offers the installed map app, which opens on the venue. */
@RunWith(RobolectricTestRunner.class)
public class ShowVenueMapActivityTest {

    @Test
    public void showsTheVenueAndNavigatesWithTheInstalledMapApp() {
        PackageInfo gaode = new PackageInfo();
        gaode.packageName = "com.autonavi.minimap";
        // Only this one package is installed, so the chooser is expected to show its entry and
        // hide the other one.
        shadowOf(ApplicationProvider.getApplicationContext().getPackageManager()).installPackage(gaode);
        MapMarker venue = new MapMarker(31.19, 121.49);
        venue.setId("v9");
        venue.setTitle("梅赛德斯奔驰文化中心");
        venue.setSnippet("世博大道1200号");
        // setup() runs the activity through create, start and resume, so the views and the map are
        // filled in by the time get() returns.
        ShowVenueMapActivity activity = Robolectric.buildActivity(ShowVenueMapActivity.class, new Intent().putExtra("mapker", venue)).setup().get();

        assertEquals("梅赛德斯奔驰文化中心", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("世博大道1200号", ((TextView) activity.findViewById(R.id.tv_snippet)).getText().toString());
        MapView mapView = activity.findViewById(R.id.mapview);
        // The first screen marker is taken as the venue's; with a delta of 0, the latitude 31.19
        // set above must come back unchanged.
        Marker marker = mapView.getMap().getMapScreenMarkers().get(0);
        assertEquals(31.19, marker.getPosition().latitude, 0);
        assertEquals(121.49, mapView.getMap().getCameraPosition().target.longitude, 0);

        activity.findViewById(R.id.tv_navigation).performClick();
        // The click commits the chooser fragment asynchronously; idling the main looper runs that
        // transaction so that findFragmentByTag can return it.
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment chooser = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(ShowMapListFragment.TAG);
        View sheet = chooser.getView();
        assertEquals(View.VISIBLE, sheet.findViewById(R.id.navigate_gaode).getVisibility());
        assertEquals(View.GONE, sheet.findViewById(R.id.navigate_baidu).getVisibility());

        sheet.findViewById(R.id.navigate_gaode).performClick();
        // getNextStartedActivity returns the intent the click started without launching anything,
        // so its package and data URI can be read.
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.autonavi.minimap", opened.getPackage());
        // The data string is passed as the failure message, so a failed check prints the URI that
        // was actually built.
        assertTrue(opened.getDataString(), opened.getDataString().startsWith("androidamap://viewMap?")
                && opened.getDataString().contains("梅赛德斯奔驰文化中心") && opened.getDataString().contains("lat=31.19"));
    }
}
