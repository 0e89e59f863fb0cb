/*
 * Copies the filter choices from the bottom sheet's spinners into ArticlesActivity, then reloads
 * articles from page 1 and closes the sheet. The category and audio spinners are read only when
 * the activity has options for them; otherwise their earlier values stay. Each spinner position is
 * stored next to its value, and each position is turned into a value by its own rule.
 */
package app.article.detail;

import android.view.View;
import android.widget.Spinner;

import app.base.ViewIds;
import com.a2l.earticle.ui.article.ArticlesActivity;

public final class FilterApplyClickListener implements View.OnClickListener {

    public final ArticlesActivity activity;

    public final View dialogView;

    public final com.google.android.material.bottomsheet.BottomSheetDialog dialog;

    @Override
    public final void onClick(View view) {
        if (!this.activity.categories.isEmpty()) {
            View view2 = this.dialogView;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view2, "dialogView");
            Spinner spinner = (Spinner) view2.findViewById(ViewIds.spinnerCategory);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(spinner, "dialogView.spinnerCategory");
            int selectedItemPosition = spinner.getSelectedItemPosition();
            ArticlesActivity articlesActivity = this.activity;
            // Position 0 is the "All" entry and becomes an empty uuid; other positions step back
            // one because categoryNames has that extra entry, so position 3 reads
            // categories.get(2).
            if (selectedItemPosition == 0) {
                articlesActivity.categoryUuid = "";
                articlesActivity.categoryPosition = selectedItemPosition;
            } else {
                articlesActivity.categoryPosition = selectedItemPosition;
                articlesActivity.categoryUuid = articlesActivity.categories.get(selectedItemPosition - 1).getUuid();
            }
        }
        if (!this.activity.audioFileOptions.isEmpty()) {
            ArticlesActivity articlesActivity2 = this.activity;
            View view3 = this.dialogView;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view3, "dialogView");
            Spinner spinner2 = (Spinner) view3.findViewById(ViewIds.spinnerAudioFile);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(spinner2, "dialogView.spinnerAudioFile");
            articlesActivity2.mediaFilePosition = spinner2.getSelectedItemPosition();
            ArticlesActivity articlesActivity3 = this.activity;
            int i = articlesActivity3.mediaFilePosition;
            // Spinner position 1 -> "1", 2 -> "0", anything else -> "2"
            articlesActivity3.mediaFile = i != 1 ? i != 2 ? "2" : "0" : "1";
        }
        View view4 = this.dialogView;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view4, "dialogView");
        Spinner spinner3 = (Spinner) view4.findViewById(ViewIds.spinnerPublishYear);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(spinner3, "dialogView.spinnerPublishYear");
        int selectedItemPosition2 = spinner3.getSelectedItemPosition();
        // Year position 0 again means no filter and is stored as an empty string.
        if (selectedItemPosition2 == 0) {
            ArticlesActivity articlesActivity4 = this.activity;
            articlesActivity4.publishYear = "";
            articlesActivity4.publishYearPosition = selectedItemPosition2;
        } else {
            ArticlesActivity articlesActivity5 = this.activity;
            articlesActivity5.publishYearPosition = selectedItemPosition2;
            // Unlike categories, the year list is indexed with the position unchanged, so
            // publishYears is read only at index 1 or higher here and its first entry never
            // becomes a value.
            articlesActivity5.publishYear = articlesActivity5.publishYears.get(selectedItemPosition2);
        }
        ArticlesActivity articlesActivity6 = this.activity;
        View view5 = this.dialogView;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view5, "dialogView");
        Spinner spinner4 = (Spinner) view5.findViewById(ViewIds.spinnerSortBy);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(spinner4, "dialogView.spinnerSortBy");
        articlesActivity6.sortByPosition = spinner4.getSelectedItemPosition();
        ArticlesActivity articlesActivity7 = this.activity;
        // Sort has no empty choice: every position, 0 included, indexes sortByOptions directly.
        // orderBy is not touched here; SortOrderChangeListener sets it when the radio choice
        // changes.
        articlesActivity7.sortBy = articlesActivity7.sortByOptions.get(articlesActivity7.sortByPosition);
        // Page 1 makes ArticleListObserver replace the list rather than append, so the new filters
        // start a fresh result set.
        this.activity.loadArticles(1);
        this.dialog.dismiss();
    }

    public FilterApplyClickListener(ArticlesActivity articlesActivity, View view, com.google.android.material.bottomsheet.BottomSheetDialog bottomSheetDialog) {
        this.activity = articlesActivity;
        this.dialogView = view;
        this.dialog = bottomSheetDialog;
    }
}
