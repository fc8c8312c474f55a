/*
 * Declares a Converter from Integer to ResultModel.ResultType with no members.
 */
package ads2;

public final class ResultConverter implements Converter<Integer, ResultModel.ResultType> {
}
