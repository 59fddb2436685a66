package result;

import com.annimon.stream.Optional;
import com.annimon.stream.OptionalBoolean;
import com.annimon.stream.function.Function;
import com.annimon.stream.function.ToBooleanFunction;

/**
 * What RequestUtil.request hands its callback: the parsed answer, or nothing when the request or
 * the parsing failed.
 */
public class ResultCallback<T> {
    private final Optional<T> value;

    public ResultCallback(T value) {
        this.value = Optional.ofNullable(value);
    }

    public boolean isEmpty() {
        return value.isEmpty();
    }

    public <U> Optional<U> map(Function<? super T, ? extends U> mapper) {
        return value.map(mapper);
    }

    public OptionalBoolean mapToBoolean(ToBooleanFunction<? super T> mapper) {
        return value.mapToBoolean(mapper);
    }

    public T getOrDefault(T other) {
        return value.orElse(other);
    }
}
