/*
 * Describes storage for one file. It keeps the file system, the PathNormalizer as coordinator
 * producer and the path producer. It resolves the canonical path through a ProducerLambda of kind
 * 0 held in canonicalPath, and getFile returns that resolved path.
 */
package datastore;

import P4.p_2;

import W.a0_2;

import androidx.lifecycle.K_2;

import java.util.LinkedHashSet;

import t5.m_2;
import t5.t_2;
import t5.w_2;

import app.handler.ActionHandler;

public final class OkioStorage implements a0_2 {

    /**
     * Shared across all instances and guarded by activeFilesLock, as ProducerLambda's release
     * branch shows.
     */
    public static final LinkedHashSet activeFiles = new LinkedHashSet();

    public static final ActionHandler activeFilesLock = new ActionHandler(26);

    public final m_2 fileSystem;

    public final p_2 coordinatorProducer;

    public final P4.a_2 producePath;

    public final E4.f_2 canonicalPath;

    public OkioStorage(t_2 fileSystem, K_2 producePath) {
        PathNormalizer normalizer = PathNormalizer.INSTANCE;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fileSystem, "fileSystem");
        this.fileSystem = fileSystem;
        this.coordinatorProducer = normalizer;
        this.producePath = producePath;
        ProducerLambda canonicalPathProducer = new ProducerLambda(this, 0);
        this.canonicalPath = new E4.f_2(canonicalPathProducer);
    }

    public final w_2 getFile() {
        return (w_2) this.canonicalPath.a();
    }
}
