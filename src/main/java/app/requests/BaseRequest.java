/*
 * Abstract request base that adds nothing to AbstractRequest; ItemsRequest extends it.
 */
package app.requests;

import app.requests.base.AbstractRequest;

public abstract class BaseRequest extends AbstractRequest {

}
