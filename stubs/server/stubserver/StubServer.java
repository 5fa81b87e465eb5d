/*
 * Replacement server for tests and the start command: the one server the app is pointed at
 * instead of every host its code names. It binds to 127.0.0.1 only. One Netty port serves HTTP
 * (main backend, front service, FIM IM API, uploads) and the WebSockets (/tick and /macro market
 * push, /niu-websocket/websocket STOMP, /ws CT4 trade push or the IM socket, /spush); two JeroMQ
 * PUB ports carry the news push (normal and VIP host). Data comes from data.json (StubData).
 * It is also the HTTPS proxy for the hosts that the app fixes with no host setting: Amazon S3's
 * accelerate host, which the IM core's AWS SDK fixes (AmazonS3Helper), and the release contest host
 * (fxContestHost, DefaultCommonApiHost). A CONNECT to one of them is answered here over TLS with a
 * certificate that keytool makes at start, and its requests are served as the others (uploads are
 * kept with the other files); jvmSettings() point the JVM's proxy and trust store here.
 *
 * Start: java -cp <test classpath> stubserver.StubServer [port]   (prints the base URL)
 * Tests: StubServer s = StubServer.start(0); ... s.baseUrl(); s.spValues(); s.stop();
 */
package stubserver;

import io.netty.bootstrap.ServerBootstrap;
import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufUtil;
import io.netty.buffer.Unpooled;
import io.netty.channel.Channel;
import io.netty.channel.ChannelFutureListener;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.EventLoopGroup;
import io.netty.channel.SimpleChannelInboundHandler;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.SocketChannel;
import io.netty.channel.socket.nio.NioServerSocketChannel;
import io.netty.handler.codec.http.DefaultFullHttpResponse;
import io.netty.handler.codec.http.FullHttpRequest;
import io.netty.handler.codec.http.FullHttpResponse;
import io.netty.handler.codec.http.HttpHeaderNames;
import io.netty.handler.codec.http.HttpHeaderValues;
import io.netty.handler.codec.http.HttpObjectAggregator;
import io.netty.handler.codec.http.HttpResponseStatus;
import io.netty.handler.codec.http.HttpServerCodec;
import io.netty.handler.codec.http.HttpUtil;
import io.netty.handler.codec.http.HttpVersion;
import io.netty.handler.codec.http.QueryStringDecoder;
import io.netty.handler.codec.http.multipart.Attribute;
import io.netty.handler.codec.http.multipart.DefaultHttpDataFactory;
import io.netty.handler.codec.http.multipart.FileUpload;
import io.netty.handler.codec.http.multipart.HttpPostRequestDecoder;
import io.netty.handler.codec.http.multipart.InterfaceHttpData;
import io.netty.handler.codec.http.websocketx.WebSocketServerHandshaker;
import io.netty.handler.codec.http.websocketx.WebSocketServerHandshakerFactory;
import io.netty.handler.ssl.SslContext;
import io.netty.handler.ssl.SslContextBuilder;
import java.io.File;
import java.io.FileInputStream;
import java.security.KeyStore;
import javax.net.ssl.KeyManagerFactory;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class StubServer {
    /** The bucket of the S3 stand-in; its host is BUCKET.s3-accelerate.amazonaws.com. */
    static final String S3_BUCKET = "fim-files";
    static final String S3_HOST_SUFFIX = ".s3-accelerate.amazonaws.com";
    static final String CONTEST_HOST = "contest-api.example";
    private static final String STORE_PASSWORD = "stubserver";
    private final StubData data;
    private final HttpApi api;
    private final Push push;
    private final NewsZmq zmq;
    private EventLoopGroup boss, workers;
    private Channel channel;
    private ScheduledExecutorService ticker;
    private int port;
    private File trustStore;
    private SslContext s3Tls;

    private StubServer(StubData data) {
        this.data = data;
        this.api = new HttpApi(this, data);
        this.push = new Push(data, api);
        this.zmq = new NewsZmq(data);
    }

    /** Starts on 127.0.0.1 at the given port (0 = a free port) with the data from data.json. */
    public static StubServer start(int port) {
        StubServer s = new StubServer(StubData.load());
        s.bind(port);
        return s;
    }

    public int port() { return port; }

    /** When the data's times were set: the "minutesAgo" and "minutesFromNow" of data.json count from it. */
    public long startMillis() { return data.startMillis; }

    public String baseUrl() { return "http://127.0.0.1:" + port; }

    public int newsZmqPort() { return zmq.port(false); }

    public int newsZmqVipPort() { return zmq.port(true); }

    public void stop() {
        if (ticker != null) ticker.shutdownNow();
        zmq.stop();
        if (channel != null) channel.close().syncUninterruptibly();
        if (boss != null) boss.shutdownGracefully(0, 1, TimeUnit.SECONDS);
        if (workers != null) workers.shutdownGracefully(0, 1, TimeUnit.SECONDS);
    }

    public static void main(String[] args) {
        int p = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        StubServer s = start(p);
        System.out.println(s.baseUrl());
        System.out.println("sp_file_front_service values:");
        for (Map.Entry<String, String> e : s.spValues().entrySet()) System.out.println("  " + e.getKey() + " = " + e.getValue());
        System.out.println("JVM settings of the app's process:");
        for (Map.Entry<String, String> e : s.jvmSettings().entrySet()) System.out.println("  -D" + e.getKey() + "=" + e.getValue());
        Runtime.getRuntime().addShutdownHook(new Thread(s::stop));
    }

    /**
     * The values to write into SharedPreferences file "sp_file_front_service" (keys as
     * EnvHostType/BlsFrontServerUtil read them; each value replaces the whole host, scheme and
     * port included, with no trailing slash).
     */
    public Map<String, String> spValues() {
        String http = baseUrl(), ws = "ws://127.0.0.1:" + port;
        Map<String, String> m = new LinkedHashMap<>();
        m.put("master_host", http);
        m.put("h5_host", http);
        m.put("file_host", http);
        m.put("img_down_load_host", http);
        m.put("img_down_load_host_old", http);
        m.put("news_zmq_host", "tcp://127.0.0.1:" + zmq.port(false));
        m.put("news_zmq_vip_host", "tcp://127.0.0.1:" + zmq.port(true));
        m.put("market_zmq_host_v2", "tcp://127.0.0.1:" + zmq.port(false));
        m.put("market_zmq_vip_host_v2", "tcp://127.0.0.1:" + zmq.port(true));
        m.put("vip_zmq_host", "tcp://127.0.0.1:" + zmq.port(true));
        m.put("account_order_zmq_host", "tcp://127.0.0.1:" + zmq.port(false));
        m.put("order_zmq_host", "tcp://127.0.0.1:" + zmq.port(false));
        m.put("push_host", http);
        m.put("push_ws_host", ws + "/spush");
        m.put("slider_host", http);
        m.put("analysis", http);
        m.put("fx_chat_host", http);
        m.put("fx_friend_service", http);
        m.put("fx_group_host", http);
        m.put("fx_niu_host", http);
        m.put("fx_niu_h5_host", http);
        m.put("fx_notification_host", http);
        m.put("quote_analysis_host", http);
        m.put("ct4_trade_host", http);
        m.put("ct4_push_host", ws);
        m.put("market_websocket_push_host", ws);
        m.put("market_vip_websocket_push_host", ws);
        m.put("niu_websocket_push_host", ws);
        return m;
    }

    /**
     * The system properties that point the app's JVM at this server for the S3 accelerate host: the HTTPS proxy
     * (hosts on 127.0.0.1 stay direct, the JVM's default) and a trust store that holds the certificate it answers with.
     */
    public Map<String, String> jvmSettings() {
        Map<String, String> m = new LinkedHashMap<>();
        m.put("https.proxyHost", "127.0.0.1");
        m.put("https.proxyPort", String.valueOf(port));
        m.put("javax.net.ssl.trustStore", trustStore.getAbsolutePath());
        m.put("javax.net.ssl.trustStorePassword", STORE_PASSWORD);
        m.put("javax.net.ssl.trustStoreType", "PKCS12");
        return m;
    }

    /** A key store with a self-signed certificate for *.s3-accelerate.amazonaws.com and the contest host, made by the JDK's keytool. */
    private void makeS3Tls() {
        try {
            File dir = java.nio.file.Files.createTempDirectory("stubserver-tls").toFile();
            trustStore = new File(dir, "s3.p12");
            dir.deleteOnExit();
            trustStore.deleteOnExit();
            Process p = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair", "-alias", "s3",
                    "-keyalg", "RSA", "-keysize", "2048", "-validity", "30", "-dname", "CN=*" + S3_HOST_SUFFIX,
                    "-ext", "SAN=dns:*" + S3_HOST_SUFFIX + ",dns:" + CONTEST_HOST, "-storetype", "PKCS12", "-keystore", trustStore.getPath(),
                    "-storepass", STORE_PASSWORD, "-keypass", STORE_PASSWORD).redirectErrorStream(true).start();
            String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            if (p.waitFor() != 0) throw new IllegalStateException("keytool: " + out);
            KeyStore ks = KeyStore.getInstance("PKCS12");
            try (FileInputStream in = new FileInputStream(trustStore)) { ks.load(in, STORE_PASSWORD.toCharArray()); }
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(ks, STORE_PASSWORD.toCharArray());
            s3Tls = SslContextBuilder.forServer(kmf).build();
        } catch (Exception e) {
            throw new IllegalStateException("the S3 stand-in's certificate could not be made", e);
        }
    }

    /** Front-service ids (BlsFrontServerUtil's switch) mapped to this server's hosts. */
    Map<Integer, String> serviceHosts(String base) {
        Map<String, String> sp = spValues();
        Map<Integer, String> m = new LinkedHashMap<>();
        m.put(22, sp.get("img_down_load_host_old"));
        m.put(90, sp.get("master_host"));
        m.put(91, sp.get("h5_host"));
        m.put(93, sp.get("news_zmq_host"));
        m.put(94, sp.get("news_zmq_vip_host"));
        m.put(96, sp.get("vip_zmq_host"));
        m.put(106, sp.get("file_host"));
        m.put(107, sp.get("img_down_load_host"));
        m.put(120, sp.get("order_zmq_host"));
        m.put(129, sp.get("analysis"));
        m.put(135, sp.get("push_host"));
        m.put(136, sp.get("push_ws_host"));
        m.put(138, sp.get("slider_host"));
        m.put(139, sp.get("fx_chat_host"));
        m.put(140, sp.get("fx_friend_service"));
        m.put(141, sp.get("fx_group_host"));
        m.put(142, sp.get("fx_notification_host"));
        m.put(143, sp.get("fx_niu_host"));
        m.put(146, sp.get("fx_niu_h5_host"));
        m.put(152, sp.get("market_websocket_push_host"));
        m.put(153, sp.get("market_vip_websocket_push_host"));
        m.put(154, sp.get("ct4_trade_host"));
        m.put(155, sp.get("ct4_push_host"));
        m.put(156, sp.get("quote_analysis_host"));
        m.put(158, sp.get("niu_websocket_push_host"));
        return m;
    }

    // ------------------------------------------------------------------ netty

    private void bind(int wanted) {
        makeS3Tls();
        boss = new NioEventLoopGroup(1);
        workers = new NioEventLoopGroup(4);
        ServerBootstrap b = new ServerBootstrap()
                .group(boss, workers)
                .channel(NioServerSocketChannel.class)
                .childHandler(new ChannelInitializer<SocketChannel>() {
                    @Override
                    protected void initChannel(SocketChannel ch) {
                        ch.pipeline().addLast(new HttpServerCodec());
                        ch.pipeline().addLast(new HttpObjectAggregator(64 * 1024 * 1024));
                        ch.pipeline().addLast(new Router());
                    }
                });
        channel = b.bind("127.0.0.1", wanted).syncUninterruptibly().channel();
        port = ((InetSocketAddress) channel.localAddress()).getPort();
        zmq.start();
        long tickMs = data.root.has("tickIntervalMs") ? data.root.get("tickIntervalMs").getAsLong() : 1000;
        long flashMs = data.root.has("flashIntervalMs") ? data.root.get("flashIntervalMs").getAsLong() : 20000;
        ticker = Executors.newScheduledThreadPool(1, r -> {
            Thread t = new Thread(r, "stubserver-ticker");
            t.setDaemon(true);
            return t;
        });
        ticker.scheduleAtFixedRate(() -> safe(() -> { data.stepPrices(); push.onTick(); }), tickMs, tickMs, TimeUnit.MILLISECONDS);
        ticker.scheduleAtFixedRate(() -> safe(push::heartbeat), 5, 5, TimeUnit.SECONDS);
        ticker.scheduleAtFixedRate(() -> safe(zmq::heartbeat), 10, 10, TimeUnit.SECONDS);
        ticker.scheduleAtFixedRate(() -> safe(zmq::publishNextFlash), flashMs, flashMs, TimeUnit.MILLISECONDS);
    }

    private static void safe(Runnable r) {
        try { r.run(); } catch (Throwable t) { t.printStackTrace(); }
    }

    private final class Router extends SimpleChannelInboundHandler<FullHttpRequest> {
        @Override
        protected void channelRead0(ChannelHandlerContext ctx, FullHttpRequest req) {
            QueryStringDecoder qd = new QueryStringDecoder(cleanUri(req.uri()));
            String path = qd.path().replaceAll("/{2,}", "/");
            if (path.length() > 1 && path.endsWith("/")) path = path.substring(0, path.length() - 1);
            Map<String, String> query = new LinkedHashMap<>();
            for (Map.Entry<String, List<String>> e : qd.parameters().entrySet()) query.put(e.getKey(), String.join(",", e.getValue()));
            Map<String, String> headers = new LinkedHashMap<>();
            for (Map.Entry<String, String> e : req.headers()) headers.put(e.getKey().toLowerCase(), e.getValue());
            String host = req.headers().get(HttpHeaderNames.HOST, "127.0.0.1:" + port);

            if (io.netty.handler.codec.http.HttpMethod.CONNECT.equals(req.method())) {
                // Only the hosts above are tunnelled; the tunnel's TLS ends here and its requests come back to a Router.
                String to = req.uri().replaceAll(":\\d+$", "");
                if (!to.endsWith(S3_HOST_SUFFIX) && !to.equals(CONTEST_HOST)) {
                    // A standard HTTPS proxy opens a tunnel to whatever host a CONNECT names; here
                    // every host other than the S3 accelerate suffix and the contest host is
                    // refused with a 403, and the connection is then closed.
                    send(ctx, req, Req.Reply.status(403, "no tunnel to " + req.uri()));
                    ctx.close();
                    return;
                }
                // A forwarding proxy would connect to the named host after its 200 and relay bytes
                // both ways. Here no onward connection is made: after the 200 the pipeline is
                // rebuilt, so the client's TLS handshake meets the keytool certificate. A client
                // accepts that certificate only through the trust store named by jvmSettings, not
                // through a public certificate authority as with Amazon S3's own host.
                ctx.writeAndFlush(new DefaultFullHttpResponse(HttpVersion.HTTP_1_1, HttpResponseStatus.OK)).addListener((ChannelFutureListener) f -> {
                    io.netty.channel.ChannelPipeline pl = f.channel().pipeline();
                    while (pl.last() != null) pl.removeLast();
                    pl.addLast(s3Tls.newHandler(f.channel().alloc()), new HttpServerCodec(), new HttpObjectAggregator(64 * 1024 * 1024), new Router());
                });
                return;
            }

            if ("websocket".equalsIgnoreCase(req.headers().get(HttpHeaderNames.UPGRADE))) {
                String wsUrl = "ws://" + host + req.uri();
                WebSocketServerHandshaker hs = new WebSocketServerHandshakerFactory(wsUrl, "v10.stomp,v11.stomp,v12.stomp", true, 16 * 1024 * 1024)
                        .newHandshaker(req);
                if (hs == null) {
                    WebSocketServerHandshakerFactory.sendUnsupportedVersionResponse(ctx.channel());
                    return;
                }
                Push.Session s = push.open(ctx.channel(), path, query, headers, hs);
                if (s == null) {
                    send(ctx, req, Req.Reply.status(404, "no socket at " + path));
                    return;
                }
                hs.handshake(ctx.channel(), req).addListener((ChannelFutureListener) f -> {
                    if (f.isSuccess()) push.opened(s);
                });
                ctx.pipeline().replace(this, "ws", push.handler(s));
                return;
            }

            byte[] body = ByteBufUtil.getBytes(req.content());
            Req r = new Req(req.method().name(), path, query, headers, body, "http://" + host);
            String ct = req.headers().get(HttpHeaderNames.CONTENT_TYPE, "");
            if (ct.startsWith("multipart/") || ct.startsWith("application/x-www-form-urlencoded")) readForm(req, r);
            Req.Reply reply;
            try {
                reply = api.handle(r);
            } catch (RuntimeException e) {
                e.printStackTrace();
                reply = Req.Reply.json(HttpApi.env(1, "1000500", "server error: " + e, null));
            }
            send(ctx, req, reply);
        }

        @Override
        public void exceptionCaught(ChannelHandlerContext ctx, Throwable cause) {
            ctx.close();
        }
    }

    /** Paths such as ".../getNoticeListByType?" plus "?a=1" arrive as "...??a=1" or "?&a=1". */
    private static String cleanUri(String uri) {
        int q = uri.indexOf('?');
        if (q < 0) return uri;
        String rest = uri.substring(q + 1).replace('?', '&');
        while (rest.startsWith("&")) rest = rest.substring(1);
        return uri.substring(0, q) + "?" + rest;
    }

    private static void readForm(FullHttpRequest req, Req r) {
        HttpPostRequestDecoder dec = new HttpPostRequestDecoder(new DefaultHttpDataFactory(false), req);
        try {
            for (InterfaceHttpData d : dec.getBodyHttpDatas()) {
                if (d instanceof FileUpload) {
                    FileUpload f = (FileUpload) d;
                    r.uploads.add(new Req.Upload(f.getName(), f.getFilename(), f.getContentType(), f.get()));
                } else if (d instanceof Attribute) {
                    Attribute a = (Attribute) d;
                    r.form.put(a.getName(), a.getValue());
                }
            }
        } catch (Exception e) {
            System.err.println("[stubserver] form could not be read: " + e);
        } finally {
            dec.destroy();
        }
    }

    private static void send(ChannelHandlerContext ctx, FullHttpRequest req, Req.Reply reply) {
        ByteBuf buf = Unpooled.wrappedBuffer(reply.body == null ? new byte[0] : reply.body);
        FullHttpResponse res = new DefaultFullHttpResponse(HttpVersion.HTTP_1_1, HttpResponseStatus.valueOf(reply.status), buf);
        res.headers().set(HttpHeaderNames.CONTENT_TYPE, reply.contentType);
        res.headers().setInt(HttpHeaderNames.CONTENT_LENGTH, buf.readableBytes());
        for (Map.Entry<String, String> e : reply.headers.entrySet()) res.headers().set(e.getKey(), e.getValue());
        boolean keep = HttpUtil.isKeepAlive(req);
        if (keep) res.headers().set(HttpHeaderNames.CONNECTION, HttpHeaderValues.KEEP_ALIVE);
        if (keep) ctx.writeAndFlush(res);
        else ctx.writeAndFlush(res).addListener(ChannelFutureListener.CLOSE);
    }

    static byte[] utf8(String s) { return s.getBytes(StandardCharsets.UTF_8); }
}
