/*
 * Renders a wrapped CommonTemplate template: merge accepts only a CTLContext, unwraps its engine
 * context and passes that to render.
 */
package jallalor.webap.ui.template.commontemplate;

import com.google.common.base.Preconditions;

import jallalor.webap.ui.template.Context;
import jallalor.webap.ui.template.MergeException;
import jallalor.webap.ui.template.Template;

public class CTLTemplate implements Template {

	private org.commontemplate.core.Template _template = null;

	public CTLTemplate(org.commontemplate.core.Template aTemplate) {
		_template = aTemplate;
	}

	/**
	 * 落地模板
	 */
	public void merge(Context context) throws MergeException {
		Preconditions.checkNotNull(_template, "CommonTemplate is null");
		try {
			// Other Context implementations fail this cast and a new ClassCastException is thrown;
			// a null context fails at getDelegate instead.
			CTLContext ctx = (CTLContext) context;
			org.commontemplate.core.Context delegate = ctx.getDelegate();
			_template.render(delegate);
		} catch (ClassCastException e) {
			throw new ClassCastException("class cast exception");
		}
	}
}
