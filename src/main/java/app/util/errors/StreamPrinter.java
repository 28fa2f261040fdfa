/*
 * Adapts a PrintStream or a PrintWriter to the PrintTarget type, so one printing routine can write
 * lines to either.
 */
package app.util.errors;

import printing.PrintTarget;

import java.io.PrintStream;
import java.io.PrintWriter;

/* Wraps either a PrintStream (kind 0) or a PrintWriter (any other kind). */
public final class StreamPrinter extends PrintTarget {
    /**
     * Fixed at construction; the target's real type must match it, or getStream and printLine fail
     * with ClassCastException.
     */
    public final int kind;
    public final Object target;

    public StreamPrinter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public final Object getStream() {
        int kind = this.kind;
        Object obj = this.target;
        switch (kind) {
            case 0:
                return (PrintStream) obj;
            default:
                return (PrintWriter) obj;
        }
    }

    /**
     * Prints the line through the target, which is cast according to kind on every call.
     */
    public final void printLine(String str) {
        int kind = this.kind;
        Object obj = this.target;
        switch (kind) {
            case 0:
                ((PrintStream) obj).println((Object) str);
                return;
            default:
                ((PrintWriter) obj).println((Object) str);
                return;
        }
    }
}
