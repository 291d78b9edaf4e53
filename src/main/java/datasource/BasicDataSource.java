package datasource;

import upstream.ByteSource;

/**
 * A byte source with nothing behind it, for where no data is ever read.
 */
public final class BasicDataSource implements ByteSource {
}
