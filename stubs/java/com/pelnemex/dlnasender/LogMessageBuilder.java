/* Stand-in for part of the DLNA sender SDK (com.pelnemex.dlnasender, vendor AAR; the tree has only some of its classes): builds log lines. */
package com.pelnemex.dlnasender;

public final class LogMessageBuilder {
    private final StringBuilder sb;

    private LogMessageBuilder(String start) {
        sb = new StringBuilder(start);
    }

    public static LogMessageBuilder begin(String start) {
        return new LogMessageBuilder(start);
    }

    public LogMessageBuilder append(Object value) {
        sb.append(value);
        return this;
    }

    @Override
    public String toString() {
        return sb.toString();
    }
}
