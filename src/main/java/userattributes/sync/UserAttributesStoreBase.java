/*
 * Empty BaseDataSource subclass; the shown code only touches instances through getClass(), as a
 * null check.
 */
package userattributes.sync;

import datasource.BaseDataSource;

public final class UserAttributesStoreBase extends BaseDataSource
{
}
