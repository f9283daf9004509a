/*
 * A no-argument producer for an OkioStorage, with kind picking the job. Kind 0 fetches the path
 * from producePath, requires it to be absolute and returns it passed through C_2.k. Any other kind
 * removes the storage's file from the shared activeFiles set.
 */
package datastore;

import s2.C_2;

import t5.w_2;

import app.handler.ActionHandler;

public final class ProducerLambda extends Q4.h_2 implements P4.a_2 {

    // 0: resolves the canonical path, otherwise releases the file from the active set
    public final int kind;

    public final OkioStorage storage;

    public ProducerLambda(OkioStorage storage, int kind) {
        super(0);
        this.kind = kind;
        this.storage = storage;
    }

    @Override
    public final Object a() {
        switch (this.kind) {
            case 0: {
                OkioStorage storage = this.storage;
                w_2 path = (w_2) storage.producePath.a();
                path.getClass();
                // u5.c_2.a returning -1 marks a path that is not absolute. The message names both
                // the producer and the path it gave.
                if (u5.c_2.a(path) == -1) {
                    throw new IllegalStateException(("OkioStorage requires absolute paths, but did not get an absolute path from producePath = " + storage.producePath + ", instead got " + path).toString());
                }
                return C_2.k(path.s.u(), true);
            }
            default: {
                ActionHandler lock = OkioStorage.activeFilesLock;
                OkioStorage storage = this.storage;
                // Synchronized on the shared lock because activeFiles is static.
                synchronized (lock) {
                    OkioStorage.activeFiles.remove(storage.getFile().s.u());
                }
                return E4.h_2.a;
            }
        }
    }
}
