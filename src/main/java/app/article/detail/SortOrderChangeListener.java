/*
 * Updates ArticlesActivity's sort order each time the checked radio button in the filter dialog
 * changes, by matching the button's label against the ascending-order string.
 */
package app.article.detail;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.a2l.earticle.R;
import com.a2l.earticle.ui.article.ArticlesActivity;

public final class SortOrderChangeListener implements RadioGroup.OnCheckedChangeListener {

    public final ArticlesActivity activity;

    public final View dialogView;

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        // When the group is cleared, checkedId is -1, no view is found and the null check below
        // throws.
        View findViewById = this.dialogView.findViewById(checkedId);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(findViewById, "dialogView.findViewById(checkedId)");
        RadioButton radioButton = (RadioButton) findViewById;
        // Only text equal to the ascending label gives "asc"; every other button gives "desc".
        this.activity.orderBy = kotlin.jvm.internal.Intrinsics.areEqual(radioButton.getText().toString(), this.activity.getString(R.string.lbl_ascending_order)) ? "asc" : "desc";
    }

    public SortOrderChangeListener(ArticlesActivity articlesActivity, View view) {
        this.activity = articlesActivity;
        this.dialogView = view;
    }
}
