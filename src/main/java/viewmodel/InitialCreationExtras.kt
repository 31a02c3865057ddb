package viewmodel

/**
 * [CreationExtras] implementation that starts with a copy of the given initial extras.
 */
class InitialCreationExtras : CreationExtras {

    constructor() : this(CreationExtras.Empty)

    constructor(initialExtras: CreationExtras) {
        // Every entry of initialExtras is put into this object's map.
        map.putAll(initialExtras.map)
    }
}
