/*
 * Click handler for the incident posting screen, with one action index per control. Action 0
 * closes the screen. Actions 1 to 3 open a bottom picker for the warning type, location or event
 * type, and the default action validates the form and submits it. A picker opens only when its
 * option list has been loaded into the activity by IncidentPostCallback indexes 2 to 4. Otherwise
 * a message is shown. The open picker is kept in a static field on PopupManager, so at most one of
 * these pickers is on screen. Submission with photos is asynchronous: credentials are requested
 * first, and IncidentPostCallback continues the upload and the post.
 */
package app.home.tenant;

import android.view.View;

import app.api.SummaryViewModel;
import app.api.OssStsRequest;
import app.push.util.MessagePushHelper;

import com.lxj.xpopup.core.BottomPopupView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import app.coroutine.CoroutineUtils;

import com.lxj.xpopup.core.PopupInfo;

import upload.PopupManager;

import viewbinding.IncidentPostBinding;

import xyz.dorvazo.hby.ui.dialog.IncidentPostRelativePopup;
import xyz.dorvazo.hby.ui.index.home.IncidentPostAct;
import xyz.dorvazo.hby.vm.model.EventModel;

public final class IncidentPostClickListener implements View.OnClickListener {
   public final int action;
   public final IncidentPostAct activity;

   public IncidentPostClickListener(IncidentPostAct activity, int action) {
      this.action = action;
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      int action = this.action;
      IncidentPostAct activity = this.activity;
      switch (action) {
         case 0: {
            activity.finish();
            return;
         }
         case 1: {
            Collection alertTypes = activity.warnTypes;
            // Covers both a list that has not loaded yet (null) and a list that loaded empty.
            if (alertTypes == null || alertTypes.isEmpty()) {
               MessagePushHelper.showMessageIfForeground(activity, "未获取到预警类型数据");
            } else {
               EventModel warnModel = activity.warnType;
               List types = activity.warnTypes;
               // The index given to IncidentChoiceSetter differs per picker: 0 for alert type, 1
               // for location, 2 for event type.
               IncidentChoiceSetter onSelect = new IncidentChoiceSetter(activity, 0);
               // Only one relative popup is shown at a time
               BottomPopupView current = PopupManager.incidentPostRelativePopup;
               // Dismissing the previous picker before showing a new one keeps only one relative
               // popup on screen.
               if (current != null) {
                  current.dismiss();
               }

               PopupInfo config = new PopupInfo();
               // The config is built new on each open, so no state carries over between pickers.
               config.autoDismiss = false;
               // The current selection is passed in, so the picker can show what was chosen
               // before.
               IncidentPostRelativePopup popup = new IncidentPostRelativePopup(activity, "warn", warnModel, types, onSelect);
               popup.popupInfo = config;
               popup.show();
               // Stored so the next picker open, from any of the three actions, can dismiss this
               // one.
               PopupManager.incidentPostRelativePopup = popup;
            }
            return;
         }
         case 2: {
            Collection locations = activity.locations;
            if (locations == null || locations.isEmpty()) {
               MessagePushHelper.showMessageIfForeground(activity, "未获取到方位数据");
            } else {
               EventModel locationModel = activity.location;
               List types = activity.locations;
               // Index 1 makes the chosen item update the location.
               IncidentChoiceSetter onSelect = new IncidentChoiceSetter(activity, 1);
               BottomPopupView current = PopupManager.incidentPostRelativePopup;
               if (current != null) {
                  current.dismiss();
               }

               PopupInfo config = new PopupInfo();
               config.autoDismiss = false;
               IncidentPostRelativePopup popup = new IncidentPostRelativePopup(activity, "location", locationModel, types, onSelect);
               popup.popupInfo = config;
               popup.show();
               PopupManager.incidentPostRelativePopup = popup;
            }
            return;
         }
         case 3: {
            Collection eventTypes = activity.eventTypes;
            if (eventTypes == null || eventTypes.isEmpty()) {
               MessagePushHelper.showMessageIfForeground(activity, "未获取到事件类型数据");
            } else {
               EventModel eventModel = activity.eventType;
               List types = activity.eventTypes;
               // Index 2 makes the chosen item update the event type.
               IncidentChoiceSetter onSelect = new IncidentChoiceSetter(activity, 2);
               BottomPopupView current = PopupManager.incidentPostRelativePopup;
               if (current != null) {
                  current.dismiss();
               }

               PopupInfo config = new PopupInfo();
               config.autoDismiss = false;
               IncidentPostRelativePopup popup = new IncidentPostRelativePopup(activity, "event", eventModel, types, onSelect);
               popup.popupInfo = config;
               popup.show();
               PopupManager.incidentPostRelativePopup = popup;
            }
            return;
         }
         default: {
            String message;
            // Fields are checked in this order, and only the first missing one is reported. With
            // both the warning type and location unset, only the warning-type message appears.
            if (activity.warnType == null) {
               message = "预警类型不能为空";
            } else if (activity.location == null) {
               message = "方位不能为空";
            } else {
               if (activity.eventType != null) {
                  // Photos are uploaded first; the post is submitted once the upload finishes
                  if (!activity.uploadedPaths.isEmpty()) {
                     View uploading = ((IncidentPostBinding)activity.getBinding()).vUploading;
                     // The overlay stays visible until IncidentPostCallback hides it on upload
                     // success or failure.
                     uploading.setVisibility(View.VISIBLE);
                     SummaryViewModel summaryViewModel = (SummaryViewModel)activity.summaryViewModel.getValue();
                     IncidentPostCallback onCredentials = new IncidentPostCallback(activity, 7);
                     // The credential response goes to IncidentPostCallback index 7, which starts
                     // the upload.
                     CoroutineUtils.launch(summaryViewModel, new OssStsRequest(summaryViewModel, onCredentials, null));
                     return;
                  }

                  // With no photos, the upload and overlay are skipped and the post is submitted
                  // with an empty image list.
                  activity.postIncident(new ArrayList<>());
                  return;
               }

               message = "事件类型不能为空";
            }

            MessagePushHelper.showMessageIfForeground(activity, message);
            return;
         }
      }
   }
}
