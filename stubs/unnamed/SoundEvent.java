package unnamed;

/*
 * Stand-in for the game (not project code): named sounds, particles, game events and stats, and
 * the game's tables of them under both naming schemes. Each is only its name.
 */
public record SoundEvent(String name) {
}

record ParticleType(String name) {
}

record GameEvent(String name) {
    public static final GameEvent BLOCK_CHANGE = new GameEvent("block_change");
}

record Stat(String name) {
}

enum SoundSource {
    BLOCKS
}

class aff {
    public static final SoundSource BLOCKS = SoundSource.BLOCKS;
}

class afe {
    public static final SoundEvent z = new SoundEvent("afe.z");
    public static final SoundEvent x = new SoundEvent("afe.x");
    public static final SoundEvent ck = new SoundEvent("afe.ck");
    public static final SoundEvent cm = new SoundEvent("afe.cm");
}

class SoundEvents {
    public static final SoundEvent CAMPFIRE_CRACKLE = new SoundEvent("campfire_crackle");
    public static final SoundEvent SCAFFOLDING_PLACE = new SoundEvent("scaffolding_place");
    public static final SoundEvent SCAFFOLDING_FALL = new SoundEvent("scaffolding_fall");
}

class hv {
    public static final ParticleType V = new ParticleType("hv.V");
    public static final ParticleType az = new ParticleType("hv.az");
}

class ParticleTypes {
    public static final ParticleType CAMPFIRE_SMOKE = new ParticleType("campfire_smoke");
}

class cov {
    public static final GameEvent b = new GameEvent("cov.b");
}

class afo {
    public static final Stat aC = new Stat("afo.aC");
}

class Stats {
    public static final Stat CAMPFIRE_INTERACTION = new Stat("campfire_interaction");
}
