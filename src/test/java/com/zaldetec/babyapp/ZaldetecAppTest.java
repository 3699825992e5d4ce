/*
 * Checks that booting the app under AppTestRunner creates exactly three notification channels, all
 * at high importance.
 */
package com.zaldetec.babyapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import java.util.Set;
import java.util.TreeSet;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

@RunWith(AppTestRunner.class)
public class ZaldetecAppTest {
  @Test
  public void bootCreatesTheThreeNotificationChannels() {
    assertTrue(RuntimeEnvironment.getApplication() instanceof ZaldetecApp);
    NotificationManager manager =
        ZaldetecApp.getAppContext().getSystemService(NotificationManager.class);
    // Gathered into a set so the comparison does not depend on the order in which the channels are
    // returned.
    Set<String> ids = new TreeSet<>();
    for (NotificationChannel channel : manager.getNotificationChannels()) {
      ids.add(channel.getId());
      // Checked for every channel, not only the three expected ids.
      assertEquals(NotificationManager.IMPORTANCE_HIGH, channel.getImportance());
    }
    assertEquals(Set.of("Bluetooth Channel", "NonSmartPump Channel", "Reminder Channel"), ids);
  }
}
