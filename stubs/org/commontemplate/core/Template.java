/*
 * Stand-in for the CommonTemplate engine's template, which no registry serves. Of the engine's
 * language it knows only ${name}: render writes the text to the context's Writer with each
 * ${name} replaced by that variable's value (an undefined one by nothing).
 */
package org.commontemplate.core;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Template {
    private static final Pattern VARIABLE = Pattern.compile("\\$\\{(\\w+)\\}");

    private final String text;

    public Template(String text) {
        this.text = text;
    }

    public void render(Context context) {
        Matcher matcher = VARIABLE.matcher(text);
        StringBuilder result = new StringBuilder();
        while (matcher.find()) {
            Object value = context.getDefinedVariables().get(matcher.group(1));
            matcher.appendReplacement(result, Matcher.quoteReplacement(value == null ? "" : value.toString()));
        }
        matcher.appendTail(result);
        try {
            context.getOut().write(result.toString());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
