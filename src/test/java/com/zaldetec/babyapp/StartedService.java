/*
 * Wraps a service built by Robolectric and replays the start commands the shadow application
 * recorded. Each command aimed at this service class is passed to onStartCommand with the next
 * start id. Tests call serve after the app starts the service. Commands for other components are
 * taken off the queue and dropped.
 */
package com.zaldetec.babyapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Service;
import android.content.Intent;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** A service of the app as Android runs it: created once, then handed the commands it is started with. */
public final class StartedService<S extends Service> {
  private final Class<S> type;
  private final S service;
  /**
   * Counts the commands delivered so far; the first one gets id 1 because of the pre-increment.
   */
  private int startId;

  public StartedService(Class<S> type) {
    this.type = type;
    service = Robolectric.buildService(type).create().get();
  }

  public S get() {
    return service;
  }

  /** Delivers the commands the app started this service with since the last call, as Android would. */
  public void serve() {
    Intent command;
    // Each call removes the intent it returns, so commands for other classes are consumed here
    // too.
    while ((command = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
      if (command.getComponent() != null && command.getComponent().getClassName().equals(type.getName())) {
        service.onStartCommand(command, 0, ++startId);
      }
    }
  }
}
