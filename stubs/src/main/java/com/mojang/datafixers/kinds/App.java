// Stand-in for Mojang's App: a value of a type constructor, as the codec builders pass them.
package com.mojang.datafixers.kinds;

public interface App<F, A> {}
