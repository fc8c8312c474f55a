/*
 * RxJava consumer that copies the value of the response's "If-Match" header into the repository
 * preferences under "key_user_attrs_hash", overwriting any stored value.
 */
package userattributes.sync;

import com.instabug.library.networkv2.RequestResponse;
import io.reactivex.functions.Consumer;

public final class ETagPersister implements Consumer
{
    public final UserAttributesRepository repository;

    @Override
    public final void accept(Object obj) throws Exception
    {
        obj = ((RequestResponse)obj).getHeaders().get("If-Match");
        repository.preferences.saveOrUpdateString("key_user_attrs_hash", ((String) (obj)));
    }

    public ETagPersister(UserAttributesRepository repository)
    {
        this.repository = repository;
    }
}
