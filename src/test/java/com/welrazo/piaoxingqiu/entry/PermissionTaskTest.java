/*
 * Exercises PermissionX's PermissionBuilder inside a bare FragmentActivity. Robolectric records
 * each system permission request, and answer plays the user's reply. The first test asks for two
 * permissions and grants one. The second pre-grants CAMERA and turns on the explanation before
 * asking. It checks that only RECORD_AUDIO is explained, and that it is asked only after the
 * dialog's positive button. The result list collects each final callback as text.
 */
package com.welrazo.piaoxingqiu.entry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import androidx.fragment.app.FragmentActivity;
import com.permissionx.guolindev.request.PermissionBuilder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** The permission tasks: normal permissions asked through the Android permission API, the explanation first when asked for. */
@RunWith(RobolectricTestRunner.class)
public class PermissionTaskTest {
    /**
     * One entry per final callback, holding the all-granted flag and the granted and denied lists,
     * or the flag and granted list only.
     */
    private final List<String> result = new ArrayList<>();

    private PermissionBuilder builder(FragmentActivity activity, String... permissions) {
        // The permissions go into a set, so a duplicate collapses into one entry and argument
        // order is not kept.
        return new PermissionBuilder(activity, new HashSet<>(Arrays.asList(permissions)), new HashSet<>());
    }

    /** Answers the system's permission dialog: the permissions in granted are allowed. */
    private static void answer(FragmentActivity activity, Set<String> granted) {
        // A request must already have been made; otherwise this is null and the next line throws.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        int[] results = new int[request.requestedPermissions.length];
        for (int i = 0; i < results.length; i++) {
            // Each result lines up with the request's own order, so denied and granted stay
            // matched to their names.
            results[i] = granted.contains(request.requestedPermissions[i]) ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
        }
        // The shadow application is granted the same permissions, so later permission checks agree
        // with the answer just given.
        shadowOf(activity.getApplication()).grantPermissions(granted.toArray(new String[0]));
        // The answer is delivered with the request's own code, as the system would deliver it.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
    }

    @Test
    public void normalPermissionsAreAskedAndTheAnswerSorted() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        builder(activity, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
                .request((all, granted, denied) -> result.add(all + " " + granted + " " + denied));
        // Both permissions are asked in a single request.
        assertEquals(2, shadowOf(activity).getLastRequestedPermission().requestedPermissions.length);
        answer(activity, Collections.singleton(Manifest.permission.CAMERA));
        // Only CAMERA was allowed, so the flag is false, CAMERA is granted and RECORD_AUDIO is
        // denied.
        assertEquals(Collections.singletonList("false [android.permission.CAMERA] [android.permission.RECORD_AUDIO]"), result);
    }

    @Test
    public void theReasonIsExplainedBeforeAskingAndGrantedOnesAreNotAskedAgain() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // CAMERA is granted before the builder is made, so it should be neither explained nor
        // asked again.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        PermissionBuilder pb = builder(activity, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        List<String> explained = new ArrayList<>();
        pb.explainReasonBeforeRequest = true;
        // The callback records the denied list and the before flag, then shows the reason dialog
        // with a positive button and no negative one.
        pb.explainReasonCallbackWithBeforeParam = (scope, denied, before) -> {
            explained.add(denied + " " + before);
            scope.showRequestReasonDialog(denied, "录音用于语音搜索", "好的", null);
        };
        pb.request((all, granted, denied) -> result.add(all + " " + granted));
        assertEquals(Collections.singletonList("[android.permission.RECORD_AUDIO] true"), explained);
        // Nothing is asked while the reason dialog is still open.
        assertEquals(null, shadowOf(activity).getLastRequestedPermission());

        android.app.AlertDialog dialog = (android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the request that the button click scheduled.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertTrue(Arrays.asList(shadowOf(activity).getLastRequestedPermission().requestedPermissions).contains(Manifest.permission.RECORD_AUDIO));
        answer(activity, new HashSet<>(Arrays.asList(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)));
        assertEquals(1, result.size());
        // A "true " prefix means everything ended up granted.
        assertTrue(result.get(0).startsWith("true "));
    }
}
