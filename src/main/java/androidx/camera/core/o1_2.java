/*
 * Runs one of three actions chosen by a when the task is executed. Kind 0 calls quitSafely on a
 * HandlerThread. Kind 1 fetches a font through the loader and builds a typeface and an n_2 repo
 * from it. It then hands the repo, or any failure, to the loader's callback h while holding the
 * lock on loader.d. Every other kind passes b to CancellationTokenSource.a.
 */
package androidx.camera.core;

import android.graphics.Typeface;
import android.os.HandlerThread;

import com.facebook.bolts.CancellationTokenSource;

import fonts.FontResult;
import tracing.TraceUtil;
import typeface.TypefaceFileUtil;
import typeface.TypefaceHelper;

import java.nio.ByteBuffer;

public final class o1_2 implements Runnable {
    /**
     * Selects the branch in run(); b must be of the type that branch casts to, or run() throws
     * ClassCastException.
     */
    public final int a;

    public final Object b;

    public o1_2(Object obj, int i) {
        this.a = i;
        this.b = obj;
    }

    @Override
    public final void run() {
        switch (this.a) {
            case 0:
                ((HandlerThread) this.b).quitSafely();
                return;
            case 1:
                androidx.emoji2.text.j_2.b_2 loader = (androidx.emoji2.text.j_2.b_2) this.b;
                synchronized (loader.d) {
                    // With no callback to receive a result, the font is not fetched at all; the
                    // check uses the same lock as the later delivery.
                    if (loader.h == null) {
                        return;
                    }
                }
                try {
                    FontResult font = loader.d();
                    int resultCode = font.resultCode;
                    if (resultCode == 2) {
                        // Only acquires and releases the lock.
                        synchronized (loader.d) {
                        }
                    }
                    // Any nonzero code, 2 included, becomes a RuntimeException that the catch
                    // below routes to the callback; a result code of 1, for example, gives
                    // "fetchFonts result is not OK. (1)".
                    if (resultCode != 0) {
                        throw new RuntimeException("fetchFonts result is not OK. (" + resultCode + ")");
                    }
                    androidx.emoji2.text.n_2 repo;
                    try {
                        // The two trace sections nest, and each finally ends exactly one of them,
                        // so they close inner first even when repo creation throws.
                        TraceUtil.Sections.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                        Typeface typeface = TypefaceHelper.impl.createFromFontResults(loader.a, new FontResult[]{font}, 0);
                        ByteBuffer buffer = TypefaceFileUtil.mapFile(loader.a, font.source);
                        // Both the mapped buffer and the typeface are needed to build the repo; if
                        // either is null, the thrown exception reaches the callback through the
                        // catch.
                        if (buffer == null || typeface == null) {
                            throw new RuntimeException("Unable to open file.");
                        }
                        try {
                            TraceUtil.Sections.beginSection("EmojiCompat.MetadataRepo.create");
                            repo = new androidx.emoji2.text.n_2(typeface, androidx.emoji2.text.m_2.a(buffer));
                        } finally {
                            TraceUtil.Sections.endSection();
                        }
                    } finally {
                        TraceUtil.Sections.endSection();
                    }
                    // h is read again under the lock instead of reusing the earlier check, because
                    // the field may differ by now; a null callback means the repo is dropped.
                    synchronized (loader.d) {
                        androidx.emoji2.text.d_2.h_2 callback = loader.h;
                        if (callback != null) {
                            callback.b(repo);
                        }
                    }
                    // loader.b() is called after the callback on both the success path and the
                    // failure path.
                    loader.b();
                } catch (Throwable th) {
                    synchronized (loader.d) {
                        androidx.emoji2.text.d_2.h_2 callback = loader.h;
                        if (callback != null) {
                            callback.a(th);
                        }
                    }
                    loader.b();
                }
                return;
            default:
                CancellationTokenSource.a((CancellationTokenSource) this.b);
                return;
        }
    }
}
