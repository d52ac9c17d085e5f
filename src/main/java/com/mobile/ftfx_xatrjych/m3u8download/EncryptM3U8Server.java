/*
 * serve maps each request path onto the download root and answers 403 for paths that resolve
 * outside it. It serves the plain file, or else the same name plus .enc through XorHeadStream, so
 * a segment plays in either state. encrypt and decrypt walk the whole root and flip the first HEAD
 * bytes of each .ts in place, then rename it. createLocalHttpUrl builds addresses on the listening
 * port, which exists only after execute has started the server.
 */
package com.mobile.ftfx_xatrjych.m3u8download;

import com.blankj.utilcode.util.Utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;

import fi.iki.elonen.NanoHTTPD;

/**
 * Serves the downloaded playlists and segments on a local port so the player can play them
 * offline. While the player screen is in the background the segments are kept encrypted (the
 * head of each file scrambled, the name ending in .enc); encrypted segments are still served,
 * decrypted on the fly.
 */
public class EncryptM3U8Server extends NanoHTTPD {
    static final String ENC = ".enc";
    private static final String HOST = "127.0.0.1";
    private static final byte[] KEY = "ftfx_xatrjych.m3u8".getBytes(StandardCharsets.UTF_8);
    private static final int HEAD = 1024;

    public EncryptM3U8Server() {
        // Port 0 lets the system choose a free port, and the server listens on the loopback
        // interface only.
        super(HOST, 0);
    }

    /** Starts serving on a free port. */
    public void execute() throws IOException {
        // The true flag runs NanoHTTPD's threads as daemons; the isAlive check makes repeated
        // calls a no-op.
        if (!isAlive()) start(NanoHTTPD.SOCKET_READ_TIMEOUT, true);
    }

    public void finish() {
        stop();
    }

    /** The local address that plays the download of url (or of a file under the save dir). */
    public String createLocalHttpUrl(String path) {
        if (path == null) return null;
        File root = root();
        // A URL maps to the local.m3u8 in the folder named after the URL's MD5; anything else is
        // taken as a file path.
        File file = path.startsWith("http") ? M3U8Downloader.localPlaylist(root.getPath(), path) : new File(path);
        String rootPath = root.getAbsolutePath();
        String filePath = file.getAbsolutePath();
        if (!filePath.startsWith(rootPath + File.separator)) return path;
        return "http://" + HOST + ":" + getListeningPort() + filePath.substring(rootPath.length());
    }

    public void encrypt() {
        walk(root(), true);
    }

    public void decrypt() {
        walk(root(), false);
    }

    @Override
    public Response serve(IHTTPSession session) {
        try {
            File root = root();
            File file = new File(root, session.getUri());
            // Canonical paths resolve "..", so a URI such as /../x lands outside the root; the
            // root itself also fails because it lacks the trailing separator.
            if (!file.getCanonicalPath().startsWith(root.getCanonicalPath() + File.separator)) {
                return newFixedLengthResponse(Response.Status.FORBIDDEN, MIME_PLAINTEXT, "forbidden");
            }
            String mime = file.getName().endsWith(".m3u8") ? "application/vnd.apple.mpegurl"
                    : file.getName().endsWith(".ts") ? "video/mp2t" : "application/octet-stream";
            // A plain file takes precedence over its .enc twin.
            if (file.isFile()) {
                return newFixedLengthResponse(Response.Status.OK, mime, new FileInputStream(file), file.length());
            }
            File enc = new File(file.getPath() + ENC);
            if (enc.isFile()) {
                // The .enc length equals the plain length, since scrambling changes bytes and not
                // the size.
                return newFixedLengthResponse(Response.Status.OK, mime, new XorHeadStream(new FileInputStream(enc)), enc.length());
            }
            return newFixedLengthResponse(Response.Status.NOT_FOUND, MIME_PLAINTEXT, "not found");
        } catch (IOException e) {
            return newFixedLengthResponse(Response.Status.INTERNAL_ERROR, MIME_PLAINTEXT, e.getMessage());
        }
    }

    private static File root() {
        M3U8Downloader downloader = M3U8Downloader.getInstance();
        // Before any downloader exists, the default save dir is used, so requests still find
        // earlier downloads.
        return new File(downloader != null ? downloader.getConfig().getSaveDir()
                : M3U8DownloaderConfig.defaultSaveDir(Utils.getApp()));
    }

    /** Scrambles (encrypt) the plain segments or restores (decrypt) the .enc ones. */
    private static void walk(File dir, boolean encrypt) {
        File[] files = dir.listFiles();
        // listFiles gives null for a missing folder or a read error.
        if (files == null) return;
        for (File f : files) {
            if (f.isDirectory()) {
                walk(f, encrypt);
            } else if (encrypt && f.getName().endsWith(".ts")) {
                // Only .ts segments are touched, so playlists, key.key and unfinished .tmp files
                // stay as they are.
                if (xorHead(f)) f.renameTo(new File(f.getPath() + ENC));
            } else if (!encrypt && f.getName().endsWith(".ts" + ENC)) {
                String path = f.getPath();
                // Strips the suffix: seg0.ts.enc becomes seg0.ts.
                if (xorHead(f)) f.renameTo(new File(path.substring(0, path.length() - ENC.length())));
            }
        }
    }

    private static boolean xorHead(File f) {
        try (RandomAccessFile raf = new RandomAccessFile(f, "rw")) {
            // Files shorter than HEAD are flipped whole, so a 300-byte file has all 300 bytes
            // flipped.
            byte[] head = new byte[(int) Math.min(HEAD, raf.length())];
            raf.readFully(head);
            // XOR with the repeating key undoes itself, so a second pass restores the bytes; byte
            // i uses key byte i mod the key length.
            for (int i = 0; i < head.length; i++) head[i] ^= KEY[i % KEY.length];
            raf.seek(0);
            raf.write(head);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /** Undoes xorHead while reading. */
    private static class XorHeadStream extends FilterInputStream {
        /**
         * Counts the bytes already delivered, so the key offset stays aligned across read calls.
         */
        private long pos;

        XorHeadStream(InputStream in) {
            super(in);
        }

        @Override
        public int read() throws IOException {
            int b = super.read();
            // The & 0xff keeps the result in 0..255, so a flipped byte is never mistaken for end
            // of stream.
            if (b >= 0 && pos < HEAD) b = (b ^ KEY[(int) (pos % KEY.length)]) & 0xff;
            if (b >= 0) pos++;
            return b;
        }

        @Override
        public int read(byte[] buffer, int off, int len) throws IOException {
            int n = super.read(buffer, off, len);
            // Only the part of this chunk still inside the first HEAD bytes is flipped: with pos
            // 1000 and n 100, buffer bytes 0..23 use key offsets 1000..1023.
            for (int i = 0; i < n && pos + i < HEAD; i++) buffer[off + i] ^= KEY[(int) ((pos + i) % KEY.length)];
            if (n > 0) pos += n;
            return n;
        }
    }
}
