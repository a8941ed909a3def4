package app.serial2;

public interface SerializerResolver {
    /**
     * Maps one type object to its serializer per call.
     */
    lq.a_2 resolve(vp.c_2 type);
}
