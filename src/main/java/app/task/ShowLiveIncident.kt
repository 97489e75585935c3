/*
 * Casts a live event's payload to IncidentModel and shows its popup.
 */
package app.task

import app.toolkit.StickyEvent
import upload.PopupManager
import xyz.dorvazo.hby.vm.model.IncidentModel

suspend fun showLiveIncident(data: StickyEvent) {
    PopupManager.showIncidentPopup(data.event as IncidentModel)
}
