/*
 * Turns the wrapping layout into a single-choice group of checkboxes. addCheckBox resets a box,
 * gives it the shared click listener, records it in a list and adds it as a child. On a click the
 * listener clears every listed box and reapplies the clicked box's new state, so clicking an
 * already checked box leaves none checked. getSelectedBox scans the same list and returns null
 * when nothing is checked. removeCheckBox empties both the list and the children.
 */
package com.weltevel.player.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.LinkedList;
import java.util.List;

public class WrapCheckGroup extends WordWrapView {
    /**
     * Only boxes added through addCheckBox are tracked; views added any other way are ignored by
     * uncheckAll and getSelectedBox.
     */
    List<CheckBox> checkBoxes = new LinkedList<>();

    public WrapCheckGroup(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public WrapCheckGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WrapCheckGroup(Context context) {
        super(context);
    }

    // Keeps at most one box checked: clears the others, then restores the clicked box's state
    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
            NBSActionInstrumentation.onClickEventEnter(v, this);
            CheckBox currentCheckBox = (CheckBox) v;
            // Read before uncheckAll, which clears this box too; CheckBox has already toggled when
            // onClick runs, so this is the state after the click.
            boolean isChecked = currentCheckBox.isChecked();
            uncheckAll();
            currentCheckBox.setChecked(isChecked);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            NBSActionInstrumentation.onClickEventExit();
        }
    };

    private void uncheckAll() {
        for (CheckBox currentCheckBox : checkBoxes) {
            if (currentCheckBox.isChecked()) currentCheckBox.setChecked(false);
        }
    }

    public void addCheckBox(CheckBox checkBox) {
        // New boxes always start unchecked, so adding one never creates a second checked box.
        checkBox.setChecked(false);
        checkBox.setOnClickListener(clickListener);

        // The list and the child views must change together; removeCheckBox clears both in one
        // step.
        checkBoxes.add(checkBox);
        addView(checkBox);
    }

    public CheckBox getSelectedBox() {
        for (CheckBox checkBox : checkBoxes) {
            if (checkBox.isChecked()) return checkBox;
        }
        // Null when the group is empty or no box is checked, so callers must handle no selection.
        return null;
    }

    public void removeCheckBox() {
        checkBoxes.clear();
        removeAllViews();
    }
}
