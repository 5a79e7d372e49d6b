/*
 * Stateless singleton mapper that reads one short from a DataReader and returns it boxed.
 */
package com.raltevo.simple;

public final class ShortValueConverter implements ValueMapper {
    public static final ShortValueConverter INSTANCE = new ShortValueConverter();

    @Override
    public Object map(Object data) {
        return Short.valueOf(((DataReader) data).readShort());
    }
}
