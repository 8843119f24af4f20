/*
 * Stand-in for the object store (OSS) the app uploads to through the OSS SDK, not the real one.
 * The SDK, given an IP endpoint ("archery.oss" = this server), addresses objects path-style:
 * PUT /{bucket}/{key} stores the body (putObject / asyncPutObject, the only calls the app makes),
 * GET /{bucket}/{key} serves it back, for the buckets the app's upload code names. Objects live in the store's "ossObjects" collection (reset
 * forgets them). The request signature is not checked; the credentials come from "sts/oss".
 */
package server;

import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public class OssRoutes implements StandInServer.Routes {

    private static final String[] BUCKETS = {"archerycn-avatar", "archery-trainning", "archery-topic",
            "archery-snapshoot", "archery-environment", "archery-contest"};

    /**
     * Only PUT and GET are registered here; OSS also answers HEAD, DELETE and bucket listing on
     * these paths.
     */
    @Override
    public void register(StandInServer s) {
        for (String bucket : BUCKETS) {
            register(s, bucket);
        }
    }

    private static void register(StandInServer s, String bucket) {
        s.put(bucket + "/{key*}", r -> {
            String path = bucket + "/" + r.param("key");
            byte[] data = r.body();
            StringBuilder etag = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(data)) {
                etag.append(String.format("%02X", b));
            }
            String type = r.header("Content-Type");
            r.store().remove("ossObjects", "path", path);
            r.store().insert("ossObjects", StandInServer.obj("path", path, "bucket", bucket,
                    "key", r.param("key"), "size", data.length, "etag", etag.toString(),
                    "contentType", type == null ? "application/octet-stream" : type, "data", data));
            return new StandInServer.Reply(200, "text/plain", new byte[0])
                    .header("ETag", "\"" + etag + "\"").header("x-oss-request-id", r.store().newId());
        });
        s.get(bucket + "/{key*}", r -> {
            JSONObject o = r.store().find("ossObjects", "path", bucket + "/" + r.param("key"));
            if (o == null) {
                String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<Error><Code>NoSuchKey</Code>"
                        + "<Message>The specified key does not exist.</Message><RequestId>" + r.store().newId()
                        + "</RequestId><HostId>127.0.0.1</HostId></Error>";
                return new StandInServer.Reply(404, "application/xml", xml.getBytes(StandardCharsets.UTF_8));
            }
            return new StandInServer.Reply(200, o.getString("contentType"), (byte[]) o.get("data"))
                    .header("ETag", "\"" + o.getString("etag") + "\"");
        });
    }
}
