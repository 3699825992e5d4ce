// Stands in for the WeChat app, another program on the phone: its installed package as the WeChat
// SDK checks it, and its answer to an app's SendAuth request, sent back through the SDK's own
// message channel as WeChat does once its user consents or refuses. The consent's code comes from
// the WeChat OAuth stand-in (stubs/backend stub.wechat.WeChatOAuth).
package stub.wechat;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

public final class WeChatApp {
  public static final String PACKAGE = "com.tencent.mm";

  private final String oauthBaseUrl;

  /** oauthBaseUrl: where the WeChat OAuth stand-in listens, e.g. http://localhost:8948. */
  public WeChatApp(String oauthBaseUrl) {
    this.oauthBaseUrl = oauthBaseUrl;
  }

  /** The package as installed: WeChat's name and the signing certificate the SDK expects of it. */
  public static PackageInfo packageInfo() throws ReflectiveOperationException {
    Field certificate = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm")
        .getDeclaredField("WX_APP_SIGNATURE");
    certificate.setAccessible(true);
    PackageInfo info = new PackageInfo();
    info.packageName = PACKAGE;
    info.signatures = new Signature[] {new Signature((String) certificate.get(null))};
    return info;
  }

  /**
   * The WeChat user of this nickname consents to the request (the intent an app's SendAuth.Req
   * opened WeChat with): the answer carries the request's state and a code from the OAuth service.
   */
  public Intent consent(Context phone, Intent request, String nickname) throws IOException {
    URL url = new URL(oauthBaseUrl + "/connect/oauth2/authorize?nickname="
        + URLEncoder.encode(nickname, "UTF-8"));
    HttpURLConnection connection = (HttpURLConnection) url.openConnection();
    JsonObject answer;
    try (InputStreamReader reader =
        new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
      answer = JsonParser.parseReader(reader).getAsJsonObject();
    } finally {
      connection.disconnect();
    }
    if (!answer.has("code")) {
      throw new IOException("WeChat OAuth refused: " + answer);
    }
    return answer(phone, request, BaseResp.ErrCode.ERR_OK, answer.get("code").getAsString());
  }

  /** The user refuses or cancels: the answer carries errCode (BaseResp.ErrCode) and no code. */
  public Intent refuse(Context phone, Intent request, int errCode) {
    return answer(phone, request, errCode, null);
  }

  private static Intent answer(Context phone, Intent request, int errCode, String code) {
    SendAuth.Req req = new SendAuth.Req(request.getExtras());
    SendAuth.Resp resp = new SendAuth.Resp();
    resp.errCode = errCode;
    // Only errCode, code, state and transaction are filled, so the response's lang and country
    // stay unset, whereas WeChat also reports the user's language and country with a code.
    resp.code = code;
    resp.state = req.state;
    resp.transaction = req.transaction;
    MMessageActV2.Args args = new MMessageActV2.Args();
    args.targetPkgName = request.getStringExtra("_mmessage_appPackage");
    args.bundle = new android.os.Bundle();
    resp.toBundle(args.bundle);
    // The token by which the SDK knows an intent as WeChat's.
    args.bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
    args.content = "weixin://sendresp";
    // Started directly rather than through a PendingIntent, so that the intent can be handed on.
    args.launchMode = 0;
    Intent[] sent = new Intent[1];
    // WeChat sends as itself; what it starts is handed back to the caller to deliver.
    MMessageActV2.send(new ContextWrapper(phone) {
      @Override
      public String getPackageName() {
        return PACKAGE;
      }

      @Override
      public void startActivity(Intent intent) {
        // WeChat would launch the app's entry activity with this intent. Here it is only kept, so
        // no activity starts until the caller delivers the intent that answer returns.
        sent[0] = intent;
      }
    }, args);
    return sent[0];
  }
}
