/*
 * Gives shared access to SSNode lookups and updates through the NodeDao that
 * PrivateDatabase.Companion supplies, and pairs a node with its UDP fallback node. toExpanded
 * reads the main node's udpFallback id and loads that node with findById into an ExpandedSSNode.
 * The finders rethrow a failure to open the database as an unchecked IOException, and log a
 * java.sql.SQLException and return null instead.
 */
package com.calvelin.androidside.database;

import android.database.sqlite.SQLiteCantOpenDatabaseException;

import java.io.IOException;
import java.io.Serializable;
import java.sql.SQLException;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

public final class SSNodeHelper {
    /**
     * The single instance, since the constructor is private. toExpanded calls findById through it.
     */
    public static final SSNodeHelper instance = new SSNodeHelper();

    /**
     * A value pair of a node and its optional fallback; equals and hashCode both cover both
     * fields.
     */
    public static final class ExpandedSSNode implements Serializable {

        public final SSNode main;

        public final SSNode udpFallback;
        private static final long serialVersionUID = 1L;

        public ExpandedSSNode(SSNode main, SSNode udpFallback) {
            super();
            // A null main throws here, while udpFallback may be null.
            Intrinsics.checkNotNullParameter(main, "main");
            this.main = main;
            this.udpFallback = udpFallback;
        }

        public static final Companion Companion = new Companion(null);

        public final SSNode getMain() {

            return main;
        }

        public final SSNode getUdpFallback() {

            return udpFallback;
        }

        public final List<SSNode> toList() {
            // Returns main first, then udpFallback only if it is present, so the list has one or
            // two elements.
            return CollectionsKt.listOfNotNull(new SSNode[] { this.main, this.udpFallback });
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ExpandedSSNode)) {
                return false;
            }
            ExpandedSSNode that = (ExpandedSSNode) other;
            if (!Intrinsics.areEqual(this.main, that.main)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.udpFallback, that.udpFallback)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            int result = this.main.hashCode();
            SSNode fallback = this.udpFallback;
            // Example: a main hash of 10 with no fallback gives 310, and a fallback hash of 4
            // gives 314.
            return result * 31 + (fallback == null ? 0 : fallback.hashCode());
        }

        public String toString() {
            return "ExpandedSSNode(main=" + this.main + ", udpFallback=" + this.udpFallback + ')';
        }

        public static final class Companion {

            private Companion() {
                super();
            }

            /**
             * The marker argument is ignored; this only forwards to the private constructor.
             */
            public Companion(DefaultConstructorMarker marker) {
                this();
            }
        }
    }
    private SSNodeHelper() {
    }

    public final ExpandedSSNode toExpanded(SSNode sSNode) {
        Intrinsics.checkNotNullParameter(sSNode, "sSNode");
        Number udpFallback = sSNode.getUdpFallback();
        // A null udpFallback skips the lookup. An id with no row, or a logged SQLException, also
        // leaves the fallback null.
        SSNode fallback = udpFallback == null ? null : instance.findById(udpFallback.longValue());
        return new ExpandedSSNode(sSNode, fallback);
    }

    public final SSNode findById(long id) {
        try {
            SSNode.NodeDao dao = PrivateDatabase.Companion.getNodeDao();
            // Lets the compiler accept the SQLException handler below.
            if (false)
                throw new SQLException();
            return dao.findById(id);
        } catch (SQLiteCantOpenDatabaseException e) {
            // Wrapping keeps the open failure as the cause, while callers receive an IOException
            // even though no throws clause is declared.
            throw sneakyThrow(new IOException(e));
        } catch (SQLException e) {
            // Other SQL errors are logged as a warning and reported as not found.
            Timber.w(e);
            return null;
        }
    }

    public final SSNode findByClientId(String nodeClientId) {
        Intrinsics.checkNotNullParameter(nodeClientId, "nodeClientId");
        try {
            SSNode.NodeDao dao = PrivateDatabase.Companion.getNodeDao();
            // Lets the compiler accept the SQLException handler below.
            if (false)
                throw new SQLException();
            return dao.findByNodeClientId(nodeClientId);
        } catch (SQLiteCantOpenDatabaseException e) {
            throw sneakyThrow(new IOException(e));
        } catch (SQLException e) {
            Timber.w(e);
            return null;
        }
    }

    public final void assertUpdated(SSNode sSNode) {
        Intrinsics.checkNotNullParameter(sSNode, "sSNode");
        SSNode.NodeDao dao = PrivateDatabase.Companion.getNodeDao();
        // Exactly one row must change. 0 means no row has this node's id, and any other count also
        // fails the check.
        boolean updated = dao.update(sSNode) == 1;
        if (!updated) {
            throw new IllegalStateException("Check failed.");
        }

    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the throwable passes through unchanged. The
        // RuntimeException return type lets callers write throw sneakyThrow(...) so the compiler
        // sees that branch end.
        throw (T) thrown;
    }
}
