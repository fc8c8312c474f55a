/*
 * Maps a record plus an Apollo ResponseField to a caller-typed value.
 */
package dispatch;

import com.apollographql.apollo.api.ResponseField;

public interface Dispatcher<R> {
    <T> T dispatch(R record, ResponseField responseField);
}
