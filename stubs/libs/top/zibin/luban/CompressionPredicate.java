/*
 * Stand-in for Luban's CompressionPredicate: not the real library; written from the app's callers.
 */
package top.zibin.luban;

/**
 * Decides per path whether Luban compresses it; a path it refuses is handed back unchanged.
 */
public interface CompressionPredicate {
    boolean apply(String path);
}
