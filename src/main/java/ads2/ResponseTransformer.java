package ads2;

import com.google.android.gms.internal.ads.zzdmy;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Map;

// Kind 0 hands each parsed entry's headers to the handler registered for its key;
// any other kind parses an input stream into a ParentComponent.
public final class ResponseTransformer implements Stage {
	public final int kind;
	public Object state;

	public ResponseTransformer(Object state, int kind) {
		this.kind = kind;
		this.state = state;
	}

	@Override
	public final StatsResult apply(Object input) throws zzdmy {
		switch (kind) {
			case 0: {
				ParentComponent parent = (ParentComponent) input;
				for (HeaderEntry el : (ArrayList<HeaderEntry>) parent.body.entries) {
					if (((Map) this.state).containsKey(el.key)) {
						((HeaderHandler) ((Map) this.state).get(el.key)).handle(el.headers);
					}
				}
				return AsyncResults.immediate(parent);
			}
			default: {
				ResponseDecoder decoder = (ResponseDecoder) this.state;
				InputStream in = (InputStream) input;
				return AsyncResults.immediate(new ParentComponent(new ResponseMeta(decoder.source), ResponseParser.parse(new InputStreamReader(in))));
			}
		}
	}
}
