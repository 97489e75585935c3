package app.ui.callback;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import xyz.dorvazo.hby.ui.index.me.ReadPhotoAct;
import xyz.dorvazo.hby.vm.model.UploadedFileModel;

/**
 * Kind 2: an incident photo row ("查看") opens the view-once photo screen with url, incidentId and
 * imageId.
 */
public final class ReadPhotoOpener implements View.OnClickListener {
    public final int kind;
    public final UploadedFileModel file;
    public final Activity activity;

    public ReadPhotoOpener(int kind, UploadedFileModel file, Activity activity) {
        this.kind = kind;
        this.file = file;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, ReadPhotoAct.class);
        // ReadPhotoAct loads the url as given: the object key becomes the object store's address
        String key = file.getUrl();
        intent.putExtra("url", key == null || key.isBlank() ? key : app.core.ApiPaths.getIMAGE_PREFIX() + key);
        intent.putExtra("incidentId", file.getOuterId());
        intent.putExtra("imageId", file.getId());
        activity.startActivity(intent);
    }
}
