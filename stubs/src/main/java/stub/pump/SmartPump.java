// Stands in for the SmartPump, a Bluetooth LE breast pump (a device): it advertises as "LSP" and its
// serial number, offers the pump service with its command, reply and notify characteristics, and
// answers each command written to it with its reply, read back from the reply characteristic. The
// second model (version 2) reports its running time (FFFFFD04), battery level (FFFFFF0E), power
// source (FFFFFF0C) and suction level (FFFFFF0D); the first (version 1) its running time (FFFFFF04)
// and its mode and suction code (FFFFFF0E). A command of the other model gets the answer by which
// the app tells the models apart (version 2: 070000, version 1: "DEAD BEEF"). Switched off, it
// drops the link and takes no new one. It lives in Robolectric's
// Bluetooth shadows (the phone's Bluetooth stack); its radio hands each event to the app on the main
// looper a little later, as a real link would.
package stub.pump;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.le.ScanResult;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import java.nio.charset.StandardCharsets;
import java.util.UUID;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowBluetoothGatt;
import org.robolectric.shadows.ShadowBluetoothLeScanner;

public final class SmartPump {
  private static final UUID SERVICE = UUID.fromString("9fdc9c81-fffe-5d88-e511-ee537a6267d3");
  private static final UUID REPLY = UUID.fromString("9fdc9c81-fffe-5d88-e511-ee53126667d3");
  private static final UUID COMMAND = UUID.fromString("9fdc9c81-fffe-5d88-e511-ee53186567d3");
  private static final UUID NOTIFY = UUID.fromString("9fdc9c81-fffe-63af-e511-72882c0d1c73");
  /** How long the radio takes to carry an event to the phone. */
  private static final long LATENCY_MS = 50;
  /** What the pump reports of itself: battery level (0 to 6), suction level, plugged in. */
  private static final int BATTERY_LEVEL = 4;
  private static final int SUCTION_LEVEL = 3;
  private static final boolean ON_MAINS = true;

  private final int version;
  private final BluetoothDevice device;
  private final Handler radio = new Handler(Looper.getMainLooper());
  /** When the pump was switched on, or -1 while it is off. */
  private long startedAt = -1;
  private ShadowBluetoothGatt link;

  /** A pump of this model (1 or 2), serial number and Bluetooth address, in range of the phone. */
  public SmartPump(int version, String serial, String address) {
    this.version = version;
    device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address);
    ShadowBluetoothDevice shadow = Shadow.extract(device);
    shadow.setName("LSP" + serial);
    shadow.setGattConnectionInterceptor(this::connected);
    // Advertising: a scan that the phone starts finds the pump (Bluetooth must be on).
    ShadowBluetoothLeScanner scanner = Shadow.extract(BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner());
    // The scan result is added once and stays, so a scan finds the pump even while it is switched
    // off, though a switched-off device sends no advertisements. Only connected checks whether the
    // pump is on.
    scanner.addScanResult(new ScanResult(device, null, -50, SystemClock.elapsedRealtimeNanos()));
  }

  /** The mother switches the pump on and starts pumping: its running time counts from now. */
  public void switchOn() {
    startedAt = SystemClock.elapsedRealtime();
  }

  /** The mother switches the pump off: the link drops and it takes no new one. */
  public void switchOff() {
    startedAt = -1;
    if (link != null) {
      link.notifyDisconnection(device.getAddress());
      link = null;
    }
  }

  /** The phone opens a GATT link to the pump: a pump that is on accepts it and serves its service. */
  private void connected(BluetoothGatt gatt) {
    if (startedAt < 0) {
      return;
    }
    ShadowBluetoothGatt opened = Shadow.extract(gatt);
    link = opened;
    BluetoothGattService service = new BluetoothGattService(SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
    BluetoothGattCharacteristic reply = new BluetoothGattCharacteristic(REPLY,
        BluetoothGattCharacteristic.PROPERTY_READ, BluetoothGattCharacteristic.PERMISSION_READ);
    service.addCharacteristic(reply);
    service.addCharacteristic(new BluetoothGattCharacteristic(COMMAND,
        BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE));
    // The notify characteristic has no Client Characteristic Configuration descriptor, which
    // Bluetooth LE requires of a characteristic that can notify, and the stub never sends a
    // notification on it.
    service.addCharacteristic(new BluetoothGattCharacteristic(NOTIFY,
        BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ));
    opened.addDiscoverableService(service);
    opened.setGattCallback(new Radio(opened, opened.getGattCallback(), reply));
    radio.postDelayed(() -> opened.notifyConnection(device.getAddress()), LATENCY_MS);
  }

  /** The pump's reply to a command, as the bytes its reply characteristic then holds. */
  private byte[] reply(byte[] command) {
    int code = command.length == 4 ? (command[2] & 0xFF) << 8 | command[3] & 0xFF : 0;
    int seconds = (int) ((SystemClock.elapsedRealtime() - startedAt) / 1000);
    if (version == 1) {
      switch (code) {
        case 0xFF04: // running time in seconds, two bytes
          return new byte[] {(byte) (seconds >> 8), (byte) seconds};
        case 0xFF0E: // mode and suction: expression mode (08 to 0F) at its suction level
          return new byte[] {(byte) (0x07 + SUCTION_LEVEL)};
        default:
          return "DEAD BEEF".getBytes(StandardCharsets.US_ASCII);
      }
    }
    switch (code) {
      case 0xFD04: // running time in seconds, two bytes
        return new byte[] {(byte) (seconds >> 8), (byte) seconds};
      case 0xFF0E: // settings: battery level, then mode and suction
        return new byte[] {(byte) BATTERY_LEVEL, 1, (byte) SUCTION_LEVEL};
      case 0xFF0C: // power source
        return new byte[] {(byte) (ON_MAINS ? 0x33 : 0x22)};
      case 0xFF0D:
        return new byte[] {(byte) SUCTION_LEVEL};
      default:
        return new byte[] {7, 0, 0};
    }
  }

  /** Carries the link's events to the app's callback, each after the radio's latency. */
  private final class Radio extends BluetoothGattCallback {
    private final ShadowBluetoothGatt link;
    private final BluetoothGattCallback app;
    private final BluetoothGattCharacteristic reply;

    Radio(ShadowBluetoothGatt link, BluetoothGattCallback app, BluetoothGattCharacteristic reply) {
      this.link = link;
      this.app = app;
      this.reply = reply;
    }

    private void deliver(Runnable event) {
      radio.postDelayed(() -> {
        if (!link.isClosed()) {
          event.run();
        }
      }, LATENCY_MS);
    }

    @Override
    public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
      deliver(() -> app.onConnectionStateChange(gatt, status, newState));
    }

    @Override
    public void onServicesDiscovered(BluetoothGatt gatt, int status) {
      deliver(() -> app.onServicesDiscovered(gatt, status));
    }

    @Override
    public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic written, int status) {
      reply.setValue(reply(written.getValue()));
      deliver(() -> app.onCharacteristicWrite(gatt, written, status));
    }

    @Override
    public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic read, byte[] value, int status) {
      deliver(() -> app.onCharacteristicRead(gatt, read, value, status));
    }
  }
}
