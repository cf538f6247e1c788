// NeoForge loader stand-in: Mixin's host, applying the mixins as classes load; its main and the tests start the mod.
package standin;
import java.io.*;
import java.util.*;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.platform.container.*;
import org.spongepowered.asm.mixin.*;
import org.spongepowered.asm.mixin.transformer.*;
import org.spongepowered.asm.service.*;
public class Loader extends MixinServiceAbstract implements IClassBytecodeProvider, IGlobalPropertyService, org.junit.platform.launcher.LauncherSessionListener, java.lang.instrument.ClassFileTransformer {
    static final Map<IPropertyKey, Object> PROPERTIES = new HashMap<>();
    static IMixinTransformer mixins;
    record Key(String name) implements IPropertyKey {}
    public static void main(String[] args) { load(); }
    public void launcherSessionOpened(org.junit.platform.launcher.LauncherSession session) { load(); }
    static void load() {
        if (mixins != null) return;
        org.spongepowered.asm.launch.MixinBootstrap.init();
        Mixins.addConfiguration("familiarringfix.mixins.json");
        // Fixes the side to CLIENT for every run, where NeoForge sets it from the launched
        // distribution.
        MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
        mixins = ((Loader) MixinService.getService()).getInternal(IMixinTransformerFactory.class).createTransformer();
        net.bytebuddy.agent.ByteBuddyAgent.install().addTransformer(new Loader());
        new dev.elnozo.familiarringfix.FamiliarRingFix(net.neoforged.bus.api.BusBuilder.builder().build());
        net.neoforged.neoforge.common.NeoForge.EVENT_BUS.register(dev.elnozo.familiarringfix.ClientCacheLifecycle.class);
    }
    /**
     * Rewrites only classes from its own loader; returning null tells the instrumentation API to
     * keep the bytes unchanged.
     */
    public byte[] transform(ClassLoader from, String name, Class<?> old, java.security.ProtectionDomain domain, byte[] bytes) { return from == Loader.class.getClassLoader() ? mixins.transformClassBytes(name.replace('/', '.'), name.replace('/', '.'), bytes) : null; }
    public String getName() { return "StandInLoader"; }
    public boolean isValid() { return true; }
    public MixinEnvironment.Phase getInitialPhase() { return MixinEnvironment.Phase.DEFAULT; }
    /**
     * Gives null class, transformer and tracker providers, which a full Mixin service supplies.
     */
    public IClassProvider getClassProvider() { return null; }
    public IClassBytecodeProvider getBytecodeProvider() { return this; }
    public ITransformerProvider getTransformerProvider() { return null; }
    public IClassTracker getClassTracker() { return null; }
    public IMixinAuditTrail getAuditTrail() { return null; }
    public Collection<String> getPlatformAgents() { return List.of(); }
    public IContainerHandle getPrimaryContainer() { return new ContainerHandleVirtual(getName()); }
    public InputStream getResourceAsStream(String name) { return Loader.class.getClassLoader().getResourceAsStream(name); }
    public ClassNode getClassNode(String name) throws IOException { return getClassNode(name, true, 0); }
    public ClassNode getClassNode(String name, boolean transform) throws IOException { return getClassNode(name, transform, 0); }
    public ClassNode getClassNode(String name, boolean transform, int flags) throws IOException {
        ClassNode node = new ClassNode();
        try (InputStream in = getResourceAsStream(name.replace('.', '/') + ".class")) { new org.objectweb.asm.ClassReader(in).accept(node, flags); }
        return node;
    }
    public IPropertyKey resolveKey(String name) { return new Key(name); }
    public <T> T getProperty(IPropertyKey key) { return getProperty(key, null); }
    public void setProperty(IPropertyKey key, Object value) { PROPERTIES.put(key, value); }
    public <T> T getProperty(IPropertyKey key, T fallback) { return (T) PROPERTIES.getOrDefault(key, fallback); }
    public String getPropertyString(IPropertyKey key, String fallback) { return String.valueOf(getProperty(key, fallback)); }
}
