/*
 * Keeps one process-wide Netty client for the scale. It splits the incoming byte stream into
 * lines, parses each line as a number and stores it with two decimals for getWeightNumber.
 * initNetty has to be called with the screen and its label before connection changes can recolor
 * that label. connectServer replaces any current channel. Netty callbacks run on the event-loop
 * thread, so label changes go through runOnUiThread and the fields shared with the UI are
 * volatile.
 */
package com.ellafen.midelor.utils;

import android.app.Activity;
import android.graphics.Color;
import android.util.Log;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.ellafen.midelor.R;

import java.nio.charset.StandardCharsets;

import io.netty.bootstrap.Bootstrap;
import io.netty.channel.Channel;
import io.netty.channel.ChannelFuture;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.EventLoopGroup;
import io.netty.channel.SimpleChannelInboundHandler;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.SocketChannel;
import io.netty.channel.socket.nio.NioSocketChannel;
import io.netty.handler.codec.LineBasedFrameDecoder;
import io.netty.handler.codec.string.StringDecoder;

/**
 * The TCP link to the weighing scale. The scale sends its reading in kilograms, one per line; the
 * latest one is kept in {@link #getWeightNumber()} for the weigh buttons. The device label turns gray
 * while the scale is not connected.
 */
public class TcpConnectUtil {

    private static final String TAG = "TcpConnectUtil";
    private static final TcpConnectUtil INSTANCE = new TcpConnectUtil();

    /**
     * A single event-loop thread serves every connection; each reconnect reuses it, and this class
     * never shuts it down.
     */
    private final EventLoopGroup group = new NioEventLoopGroup(1);
    private Activity activity;
    private TextView deviceLabel;
    /**
     * Marks the current link; the handler compares each event's channel with it to ignore events
     * from a replaced channel.
     */
    private volatile Channel channel;
    /**
     * Holds the empty string until the first valid line arrives after a connect, and goes back to
     * empty on each connectServer.
     */
    private volatile String weightNumber = "";

    public static TcpConnectUtil getInstance() {
        return INSTANCE;
    }

    public void initNetty(Activity activity, TextView deviceLabel) {
        this.activity = activity;
        this.deviceLabel = deviceLabel;
    }

    /** Drops any earlier link and connects to the scale at ip:port. */
    public synchronized void connectServer(String ip, String port) {
        // Closing and clearing the old channel first means its later inactive event finds a
        // different channel here, so it no longer grays the label.
        if (channel != null) {
            channel.close();
            channel = null;
        }
        weightNumber = "";
        int portNumber;
        try {
            // A port that is not an integer, such as an empty string or "80a", grays the label
            // without any connect attempt.
            portNumber = Integer.parseInt(port);
        } catch (NumberFormatException e) {
            showConnected(false);
            return;
        }
        Bootstrap bootstrap = new Bootstrap()
                .group(group)
                .channel(NioSocketChannel.class)
                .handler(new ChannelInitializer<SocketChannel>() {
                    @Override
                    protected void initChannel(SocketChannel ch) {
                        // Frames end at \n or \r\n and arrive without the terminator. A line over
                        // 64 bytes raises an exception in the pipeline, and exceptionCaught then
                        // closes the link.
                        ch.pipeline().addLast(new LineBasedFrameDecoder(64),
                                new StringDecoder(StandardCharsets.US_ASCII),
                                new ReadingHandler());
                    }
                });
        ChannelFuture connecting = bootstrap.connect(ip, portNumber);
        // Stored before the connect finishes, so a second connectServer call can also close an
        // attempt that is still pending.
        channel = connecting.channel();
        connecting.addListener(future -> {
            // Only failure is handled here; a successful connect shows up as channelActive in
            // ReadingHandler.
            if (!future.isSuccess()) {
                Log.w(TAG, "connect " + ip + ":" + port + " failed", future.cause());
                showConnected(false);
            }
        });
    }

    public String getWeightNumber() {
        return weightNumber;
    }

    private void showConnected(boolean connected) {
        // Copied into locals so the UI-thread lambda uses the activity and label seen now, even if
        // initNetty replaces them in the meantime.
        Activity activity = this.activity;
        TextView label = deviceLabel;
        if (activity == null || label == null) {
            return;
        }
        activity.runOnUiThread(() -> label.setTextColor(connected
                ? Color.BLACK : ContextCompat.getColor(activity, R.color.font_gray_color)));
    }

    private class ReadingHandler extends SimpleChannelInboundHandler<String> {

        @Override
        public void channelActive(ChannelHandlerContext ctx) {
            // Turns the label black as soon as the TCP connection is up, before any reading
            // arrives.
            showConnected(true);
        }

        @Override
        protected void channelRead0(ChannelHandlerContext ctx, String line) {
            // Lines from a replaced channel are dropped, so an earlier scale cannot overwrite the
            // current reading.
            if (ctx.channel() != channel) {
                return;
            }
            try {
                // For example, " 12.5 " trims to 12.5 and is stored as "12.50"; a line that is not
                // a number leaves the previous reading unchanged.
                weightNumber = StrMatch.format(Double.parseDouble(line.trim()));
            } catch (NumberFormatException e) {
                Log.w(TAG, "not a reading: " + line);
            }
        }

        @Override
        public void channelInactive(ChannelHandlerContext ctx) {
            // Only the loss of the current channel grays the label; closing a replaced channel
            // does not.
            if (ctx.channel() == channel) {
                showConnected(false);
            }
        }

        @Override
        public void exceptionCaught(ChannelHandlerContext ctx, Throwable cause) {
            Log.w(TAG, "scale link failed", cause);
            // Closing the channel triggers channelInactive, which grays the label if this is still
            // the current channel.
            ctx.close();
        }
    }
}
