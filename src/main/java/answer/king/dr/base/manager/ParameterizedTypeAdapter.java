/*
 * Describes a generic type with exactly one type argument and no owner, so a reflection-based
 * parser can be told at run time what a container holds.
 */
package answer.king.dr.base.manager;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Arrays;

/**
 * The generic type raw&lt;arg&gt; (for example List&lt;ListBean&gt;), for Gson to parse into.
 */
public class ParameterizedTypeAdapter implements ParameterizedType {
    private final Class<?> raw;
    private final Type[] args;

    public ParameterizedTypeAdapter(Class<?> raw, Class<?> arg) {
        this.raw = raw;
        this.args = new Type[]{arg};
    }

    @Override
    public Type[] getActualTypeArguments() {
        // Returns a copy, so callers cannot change this type's arguments.
        return args.clone();
    }

    @Override
    public Type getRawType() {
        return raw;
    }

    @Override
    public Type getOwnerType() {
        return null;
    }

    @Override
    public boolean equals(Object o) {
        // Matches any ParameterizedType with the same raw type, a null owner and equal arguments,
        // so it compares equal to other implementations describing the same type.
        return o instanceof ParameterizedType
                && raw.equals(((ParameterizedType) o).getRawType())
                && ((ParameterizedType) o).getOwnerType() == null
                && Arrays.equals(args, ((ParameterizedType) o).getActualTypeArguments());
    }

    @Override
    public int hashCode() {
        // The owner adds nothing to the hash because it is always null here.
        return Arrays.hashCode(args) ^ raw.hashCode();
    }
}
