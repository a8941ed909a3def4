/*
 * Reads the int system property kotlinx.serialization.json.pool.size once, at class load. A
 * missing or non-numeric value, or any exception while reading it, gives 2097152; a parsed value
 * is used as is.
 */
package app.json;

import kotlin.Result;

import kotlin.ResultKt;

import kotlin.text.StringsKt;

public abstract class JsonPoolSize {
    public static final int poolSize;

    static {
        Object num;
        try {
            String property = System.getProperty("kotlinx.serialization.json.pool.size");
            num = property != null ? StringsKt.toIntOrNull(property) : null;
        } catch (Throwable th) {
            num = ResultKt.createFailure(th);
        }
        Integer num2 = (Integer)(num instanceof Result.Failure ? null : num);
        poolSize = num2 != null ? num2.intValue() : 2097152;
    }
}
