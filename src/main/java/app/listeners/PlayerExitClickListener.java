/*
 * Handles a dialog button for PlayerActivity: it ignores the dialog and the which index and calls
 * exitPlayer on the stored activity.
 */
package app.listeners;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;

import com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.activities.PlayerActivity;

public final class PlayerExitClickListener implements DialogInterface.OnClickListener {
   public PlayerExitClickListener(PlayerActivity playerActivity) {
      this.playerActivity = playerActivity;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      Intrinsics.checkNotNullParameter(playerActivity, "this$0");
      playerActivity.exitPlayer();
   }

   public final PlayerActivity playerActivity;
}
