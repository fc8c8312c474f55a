/*
 * Static helpers that register a bean definition as a per-request factory in a Koin module, format
 * text from a prefix of an argument array, and pass the sum of three ints to a Calculator.
 */
package app.di2;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.instance.FactoryInstanceFactory;
import org.koin.core.module.Module;
import kotlin.jvm.internal.Intrinsics;
import java.util.Arrays;
import calc.Calculator;

public final class SupportUtils {
    public static void addCallback(BeanDefinition providerFactory, Module module) {
        module.indexPrimaryType(new FactoryInstanceFactory<>(providerFactory));
    }

    public static String formatMessage(Object[] objArr, int i, String str, String str2) {
        // copyOf takes the first i arguments and pads with nulls if i exceeds the array length.
        // For example, ["a","b","c"] with i=2 and "%s-%s" gives "a-b".
        String format = String.format(str, Arrays.copyOf(objArr, i));
        Intrinsics.checkNotNullExpressionValue(format, str2);
        return format;
    }

    public static String format(Object[] objArr, int i, String str, String str2) {
        return formatMessage(objArr, i, str, str2);
    }

    public static int invokeWithSum(int i, int i2, int i3, Calculator calculator, int i4) {
        // The sum wraps on int overflow. For example, 1, 2 and 3 give compute(6, i4).
        return calculator.compute(i + i2 + i3, i4);
    }
}
