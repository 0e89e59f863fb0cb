/*
 * Receives Dexter's result for the permissions that ArticleDetailActivity requests, and acts on
 * it. When every permission is granted and the activity has a file URL, it starts the activity's
 * download. When any permission is permanently denied, it shows an alert whose OK button opens the
 * app's page in system settings.
 */
package app.article.detail;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.a2l.earticle.R;
import com.a2l.earticle.ui.article.ArticleDetailActivity;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

public final class ArticlePermissionListener implements MultiplePermissionsListener {
    public final ArticleDetailActivity activity;

    @Override
    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
        if (permissionToken != null) {
            permissionToken.continuePermissionRequest();
        }
    }

    public ArticlePermissionListener(ArticleDetailActivity articleDetailActivity) {
        this.activity = articleDetailActivity;
    }

    @Override
    public void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
        if (multiplePermissionsReport != null) {
            // An empty fileUrl leaves nothing to download, so granting the permissions alone does
            // not call downloadFile.
            if (multiplePermissionsReport.areAllPermissionsGranted() && (!kotlin.jvm.internal.Intrinsics.areEqual(this.activity.fileUrl, ""))) {
                this.activity.downloadFile();
            }
            // This check is separate from the grant check: a permanent denial leads only to the
            // settings dialog, never to a download.
            if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) {
                ArticleDetailActivity articleDetailActivity = this.activity;
                String string = articleDetailActivity.getString(R.string.permission_required);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.permission_required)");
                String string2 = this.activity.getString(R.string.rationale_storage);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.rationale_storage)");
                common.android.util.ext.ContextExtensions.showAlertDialog(articleDetailActivity, string, string2, R.string.lbl_ok, new DialogInterface.OnClickListener() {
                    // Opens the app's system settings so the permission can be granted there
                    @Override
                    public final void onClick(DialogInterface dialog, int which) {
                        ArticleDetailActivity articleDetailActivity2 = ArticlePermissionListener.this.activity;
                        Intent intent = new Intent();
                        // The package URI is built from the app's own package name, so the
                        // settings screen opens on this app's details page.
                        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                        intent.setData(Uri.fromParts("package", ArticlePermissionListener.this.activity.getPackageName(), null));
                        articleDetailActivity2.startActivity(intent);
                        dialog.dismiss();
                    }
                }).show();
            }
        } else {
            // A null report from Dexter ends in NullPointerException.
            kotlin.jvm.internal.Intrinsics.throwNpe();
            throw null;
        }
    }
}
