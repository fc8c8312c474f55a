package logstore;

import logsource.LogDataSource;

/**
 * The bug-report SDK's logs, over their data source.
 */
public final class LogRepository {
    public final LogDataSource dataSource;

    public LogRepository(LogDataSource dataSource) {
        this.dataSource = dataSource;
    }

    public void clear() {
        dataSource.clear();
    }
}
