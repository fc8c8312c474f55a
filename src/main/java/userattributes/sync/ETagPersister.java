package userattributes.sync;

import com.instabug.library.networkv2.RequestResponse;

public final class ETagPersister implements ic0.e_2
{
    public final UserAttributesRepository repository;

    @Override
    public final void accept(Object obj) throws Exception
    {
        obj = (String)((RequestResponse)obj).getHeaders().get("If-Match");
        repository.preferences.saveOrUpdateString("key_user_attrs_hash", ((String) (obj)));
    }

    public ETagPersister(UserAttributesRepository repository)
    {
        this.repository = repository;
    }
}
