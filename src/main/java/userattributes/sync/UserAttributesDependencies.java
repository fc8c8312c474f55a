/*
 * Bundles the repository and the store so that the sync and batch mapping functions can each be
 * built from a single constructor argument.
 */
package userattributes.sync;

public final class UserAttributesDependencies
{
    public final UserAttributesRepository repository;
    public final UserAttributesStoreBase            storage;

    public UserAttributesDependencies(UserAttributesRepository repository, UserAttributesStoreBase storage)
    {
        this.repository = repository;
        this.storage = storage;
    }
}
