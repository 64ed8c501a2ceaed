/*
 * Runs one fixed, branch-free sequence of AND, OR, XOR and AND-NOT steps over the integer fields
 * of the CipherState object given to the constructor. Java applies these operators to each bit
 * position separately, so every bit of a field is an independent lane and one call evaluates the
 * same boolean circuit once per bit of the field width. Many fields act both as inputs and as
 * scratch registers, so a field's meaning changes from step to step and the exact order of
 * assignments is part of the result. The caller must fill the state before calling transform, and
 * every field written here stays changed for whatever reads the state next.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

/**
 * Bitsliced boolean network that updates the shared cipher state in place.
 * The byte arrays passed to {@link #transform(byte[], byte[])} are not used.
 */
final class BitwiseRound implements BlockTransform
{
    /**
     * The state object shared with the caller. Because it is final, one instance works on one
     * state for its whole life, and every step of transform reads and writes fields of this object
     * directly instead of local variables.
     */
    private final CipherState state;

    /**
     * Performs no validation. A null state is stored as is and only fails, with a
     * NullPointerException, when transform first reads a field of it. The constructor is
     * package-private, so instances can only be created from inside this package.
     */
    BitwiseRound(CipherState state)
    {
        super();

        // Assigning the parameter stores the reference, not a copy, so transform and the caller
        // work on the same fields and the caller sees each update without any extra step.
        this.state = state;
    }

    /**
     * Evaluates the network as straight-line code with no loops or branches, so each call performs
     * the same number of operations whatever the data. Fields such as slice164, slice63 and
     * slice39 are read but never written here, so the result depends on what the state held on
     * entry. Because fields are overwritten and reused as temporaries, moving, merging or dropping
     * one assignment changes what later steps read. The method takes no lock, so two threads must
     * not run it on one shared CipherState at the same time.
     */
    @Override
    public final void transform(byte[] input, byte[] output)
    {
        // The first three steps combine slice81, slice83, slice164 and slice140 bit by bit. With
        // the 4-bit values slice81 = 1100, slice83 = 1010, slice164 = 1111 and slice140 = 0011,
        // the XOR gives 0110, ANDing slice164 with its complement gives 1001, and XOR with
        // slice140 leaves 1010 in slice83. slice83 is read before it is written, so on a repeated
        // call, unless other code has changed it, it starts from the value this method stored in
        // it near the end of the previous call.
        this.state.slice83 = this.state.slice81 ^ this.state.slice83;
        this.state.slice83 = this.state.slice164 & ~this.state.slice83;
        this.state.slice83 ^= this.state.slice140;
        // Folding the result into slice31 with XOR keeps the old bits of slice31 mixed in, unlike
        // a plain assignment, which would discard them. After this step slice83 is free, so the
        // next step reuses it for slice15 OR the new slice31; that value stays in slice83
        // untouched until it is picked up again much further down, in the block driven by slice23.
        this.state.slice31 ^= this.state.slice83;
        this.state.slice83 = this.state.slice15 | this.state.slice31;
        // slice140 and slice81 have each been consumed by the opening steps, so they are
        // overwritten here with fresh combinations of slice63, slice31 and slice39. Each of them
        // takes on a new meaning several times in this method, so a read always refers to the most
        // recent write above it, never to a value set further down.
        this.state.slice140 = this.state.slice63 | this.state.slice31;
        this.state.slice81 = this.state.slice31 & this.state.slice63;
        this.state.slice18 = this.state.slice39 & this.state.slice81;
        // slice155 holds the bits where exactly one of slice63 and slice31 is set; with slice63 =
        // 1100 and slice31 = 1010 that is 0110. The next steps mask it against slice39 in both
        // polarities to form slice153, slice48, slice160 and slice95, so slice155 has to stay
        // unchanged until all four are built; it is only reused after its last read in this group.
        this.state.slice155 = this.state.slice63 ^ this.state.slice31;
        this.state.slice153 = this.state.slice39 & ~this.state.slice155;
        this.state.slice153 ^= this.state.slice140;
        this.state.slice48 = this.state.slice39 & this.state.slice155;
        // XORing slice155 with its own AND against slice39 keeps exactly the slice155 bits where
        // slice39 is 0. With slice155 = 0110 and slice39 = 0101 the AND is 0100 and the XOR leaves
        // 0010 in slice48. The next step forms the mirror case, slice39 set and slice155 clear,
        // which for these inputs gives slice160 = 0001.
        this.state.slice48 = this.state.slice155 ^ this.state.slice48;
        this.state.slice160 = this.state.slice39 & ~this.state.slice155;
        this.state.slice95 = this.state.slice155 ^ this.state.slice39;
        this.state.slice58 = this.state.slice39 & ~this.state.slice31;
        // slice178 starts from the bits set in both slice39 and slice31 and then absorbs slice140.
        // That XOR must run before slice140 is overwritten, because it needs the slice63 OR
        // slice31 value from above. Since the XOR destroys the plain AND, the following step
        // computes slice39 AND slice31 again for slice140 and then adds slice81, which still holds
        // slice31 AND slice63.
        this.state.slice178 = this.state.slice39 & this.state.slice31;
        this.state.slice178 ^= this.state.slice140;
        this.state.slice140 = this.state.slice39 & this.state.slice31;
        this.state.slice140 = this.state.slice81 ^ this.state.slice140;
        this.state.slice81 = this.state.slice31 & this.state.slice15;
        // slice179 marks bits set in slice63 but not in slice31, and ORing it with slice31 two
        // steps later gives the same bits as slice63 OR slice31. With slice63 = 1100 and slice31 =
        // 1010, slice179 is 0100 and slice181 is 1110. slice182 is then built as slice179 XOR
        // (slice39 AND slice181).
        this.state.slice179 = this.state.slice63 & ~this.state.slice31;
        this.state.slice180 = this.state.slice39 & ~this.state.slice179;
        this.state.slice181 = this.state.slice179 | this.state.slice31;
        this.state.slice182 = this.state.slice39 & this.state.slice181;
        this.state.slice182 = this.state.slice179 ^ this.state.slice182;
        // slice147 absorbs slice181 here, before the next step narrows slice181 to its overlap
        // with slice39; swapping the two steps would feed slice147 the narrowed value instead.
        // slice147 keeps this value until slice55 selects from it further down.
        this.state.slice147 ^= this.state.slice181;
        this.state.slice181 = this.state.slice39 & this.state.slice181;
        this.state.slice181 = this.state.slice155 ^ this.state.slice181;
        // slice179 is overwritten with slice39 AND NOT slice179 only after its three reads above,
        // since slice180, slice181 and slice182 need the unmasked slice63-but-not-slice31 bits.
        // The masked value waits here until slice55 is ORed into it further down.
        this.state.slice179 = this.state.slice39 & ~this.state.slice179;
        this.state.slice155 = this.state.slice39 & this.state.slice31;
        this.state.slice155 = this.state.slice63 ^ this.state.slice155;
        this.state.slice183 = this.state.slice39 & ~this.state.slice31;
        // slice184 marks slice31 bits outside slice63, and slice185 keeps the rest of slice31,
        // which equals slice31 AND slice63. With slice31 = 1010 and slice63 = 1100, slice184 is
        // 0010 and slice185 is 1000. slice185 is read by slice180 and slice85 before being rebuilt
        // from slice184 and slice39, and slice184 itself survives until slice55 gates it.
        this.state.slice184 = this.state.slice31 & ~this.state.slice63;
        this.state.slice185 = this.state.slice31 & ~this.state.slice184;
        this.state.slice180 = this.state.slice185 ^ this.state.slice180;
        this.state.slice85 = this.state.slice185 ^ this.state.slice85;
        this.state.slice185 = this.state.slice39 & ~this.state.slice184;
        this.state.slice185 = this.state.slice184 ^ this.state.slice185;
        this.state.slice183 = this.state.slice184 ^ this.state.slice183;
        this.state.slice186 = this.state.slice39 & ~this.state.slice184;
        this.state.slice186 = this.state.slice31 ^ this.state.slice186;
        this.state.slice187 = this.state.slice184 ^ this.state.slice39;
        // A second group starts here that reads no field written above. slice145 takes slice24 in
        // by XOR, then each block builds a value by ANDing with or against a mask field such as
        // slice40 and XORing with another field. slice24 is read here with its entry value; it is
        // only changed much later in the method, and every read after that change sees the new
        // value.
        this.state.slice145 ^= this.state.slice24;
        this.state.slice188 = this.state.slice145 & this.state.slice149;
        this.state.slice188 = this.state.slice62 ^ this.state.slice188;
        // The select step x = mask AND NOT x keeps mask bits only where x is 0. With slice40 =
        // 1100 and slice188 = 1010 the result is 0100, which is then XORed with slice170. The same
        // two-step shape recurs throughout the method with different masks and different second
        // fields.
        this.state.slice188 = this.state.slice40 & ~this.state.slice188;
        this.state.slice188 = this.state.slice170 ^ this.state.slice188;
        // slice107 and then slice37 absorb the slice188 chain in that order, so slice37 ends up
        // carrying slice188 together with the prior bits of both fields. slice37 is read much
        // later as a partner of slice7, so that later block depends on this update having run
        // first.
        this.state.slice107 = this.state.slice188 ^ this.state.slice107;
        this.state.slice37 ^= this.state.slice107;
        this.state.slice120 = this.state.slice145 ^ this.state.slice120;
        this.state.slice120 = this.state.slice40 & ~this.state.slice120;
        this.state.slice120 = this.state.slice77 ^ this.state.slice120;
        // ANDing with the complement of slice32 clears every bit where slice32 is 1 before the
        // slice103 term is added. slice32 is changed later in this method, so this step and the
        // others before that change see its entry value.
        this.state.slice120 = this.state.slice120 & ~this.state.slice32;
        this.state.slice25 = this.state.slice145 ^ this.state.slice25;
        this.state.slice103 ^= this.state.slice25;
        this.state.slice120 ^= this.state.slice103;
        this.state.slice89 = this.state.slice120 ^ this.state.slice89;
        // slice0 loses every bit that slice129 has set; slice0 = 1110 with slice129 = 0110 gives
        // 1000. This reduced slice0, not the entry value, is what slice169 absorbs here, what
        // clears slice19 further down and what slice71 is XORed with in the slice44 block, until
        // slice0 is rebuilt there.
        this.state.slice0 = this.state.slice0 & ~this.state.slice129;
        this.state.slice169 ^= this.state.slice0;
        this.state.slice109 = this.state.slice169 ^ this.state.slice109;
        this.state.slice109 = this.state.slice75 & ~this.state.slice109;
        this.state.slice109 ^= this.state.slice16;
        this.state.slice42 = this.state.slice109 ^ this.state.slice42;
        // slice109 has just been consumed by the XOR into slice42, so it is free to hold slice152
        // XOR the new slice42, which waits until slice166 is built a little further down.
        this.state.slice109 = this.state.slice152 ^ this.state.slice42;
        // From here slice42 is the selector for a long run of blocks: slice80, slice141, slice151,
        // slice13, slice144, slice78, slice27, slice165, slice52, slice79, slice110, slice166,
        // slice142, slice73 and slice3 are each first ANDed with slice42 or its complement, then
        // combined with a second field and often gated by slice26. slice26 is read here with its
        // entry value and is changed only at the end of the method.
        this.state.slice80 = this.state.slice42 & ~this.state.slice80;
        this.state.slice141 = this.state.slice42 & this.state.slice141;
        this.state.slice141 = this.state.slice151 ^ this.state.slice141;
        this.state.slice141 = this.state.slice26 & ~this.state.slice141;
        this.state.slice151 = this.state.slice42 & ~this.state.slice34;
        this.state.slice151 = this.state.slice13 ^ this.state.slice151;
        this.state.slice151 = this.state.slice26 & this.state.slice151;
        this.state.slice13 = this.state.slice42 & this.state.slice50;
        this.state.slice13 = this.state.slice59 ^ this.state.slice13;
        this.state.slice144 = this.state.slice42 & this.state.slice144;
        this.state.slice144 = this.state.slice26 & this.state.slice144;
        this.state.slice144 ^= this.state.slice80;
        // ORing with slice124 forces result bits to 1 wherever slice124 is 1; 0010 OR 1000 is
        // 1010. The same forcing is applied to slice165 and slice151, while slice73 and later
        // results use AND NOT slice124 to force bits to 0 instead. slice124 is XORed with a new
        // value further down, so masks applied before that point and after it use different
        // values.
        this.state.slice144 |= this.state.slice124;
        this.state.slice78 = this.state.slice42 & this.state.slice78;
        this.state.slice78 = this.state.slice138 ^ this.state.slice78;
        this.state.slice27 = this.state.slice42 & this.state.slice27;
        this.state.slice27 = this.state.slice26 & ~this.state.slice27;
        this.state.slice165 = this.state.slice42 & ~this.state.slice165;
        this.state.slice165 = this.state.slice152 ^ this.state.slice165;
        this.state.slice165 = this.state.slice26 & ~this.state.slice165;
        this.state.slice165 = this.state.slice78 ^ this.state.slice165;
        this.state.slice165 |= this.state.slice124;
        this.state.slice52 = this.state.slice42 & ~this.state.slice52;
        this.state.slice52 = this.state.slice137 ^ this.state.slice52;
        // slice141, slice165 and slice52 are combined in a fixed order and the total is XORed into
        // slice7. slice141, slice165 and slice52 are then free and are reused at once for
        // combinations of the new slice7 with slice37.
        this.state.slice141 = this.state.slice52 ^ this.state.slice141;
        this.state.slice165 = this.state.slice141 ^ this.state.slice165;
        this.state.slice7 ^= this.state.slice165;
        // slice81 still holds slice31 AND slice15 from the opening group and is turned into the
        // slice7 bits outside that set. The next five steps split slice7 and slice37 into bit
        // classes: slice165 is slice7 only, slice141 either, slice52 is slice141 without slice37
        // (the same bits as slice165), slice137 both and slice78 slice37 only. With slice7 = 1100
        // and slice37 = 1010 these are 0100, 1110, 0100, 1000 and 0010.
        this.state.slice81 = this.state.slice7 & ~this.state.slice81;
        this.state.slice165 = this.state.slice7 & ~this.state.slice37;
        this.state.slice141 = this.state.slice37 | this.state.slice7;
        this.state.slice52 = this.state.slice141 & ~this.state.slice37;
        this.state.slice137 = this.state.slice7 & this.state.slice37;
        this.state.slice78 = this.state.slice37 & ~this.state.slice7;
        this.state.slice79 = this.state.slice42 & this.state.slice79;
        this.state.slice79 = this.state.slice106 ^ this.state.slice79;
        // slice151 was built above from slice42, slice34, the entry value of slice13 and slice26.
        // Here it gains slice79, is forced by slice124, and is added to slice110, which carries
        // the rebuilt slice13, before slice47 absorbs the total.
        this.state.slice151 = this.state.slice79 ^ this.state.slice151;
        this.state.slice151 |= this.state.slice124;
        this.state.slice110 = this.state.slice42 & ~this.state.slice110;
        this.state.slice110 = this.state.slice116 ^ this.state.slice110;
        this.state.slice110 = this.state.slice26 & this.state.slice110;
        this.state.slice110 = this.state.slice13 ^ this.state.slice110;
        this.state.slice151 = this.state.slice110 ^ this.state.slice151;
        this.state.slice47 ^= this.state.slice151;
        // Right after slice47 is updated, slice85, which the opening group set from slice185 and
        // its own entry value, is narrowed to the slice47 bits where slice85 is 0. It waits in
        // that form until slice179 is added once slice55 is known.
        this.state.slice85 = this.state.slice47 & ~this.state.slice85;
        this.state.slice166 = this.state.slice42 & this.state.slice166;
        this.state.slice166 = this.state.slice35 ^ this.state.slice166;
        this.state.slice166 = this.state.slice26 & this.state.slice166;
        this.state.slice166 = this.state.slice109 ^ this.state.slice166;
        this.state.slice142 = this.state.slice42 & ~this.state.slice142;
        this.state.slice142 = this.state.slice118 ^ this.state.slice142;
        this.state.slice73 = this.state.slice42 & ~this.state.slice73;
        this.state.slice73 = this.state.slice69 ^ this.state.slice73;
        this.state.slice73 = this.state.slice26 & ~this.state.slice73;
        this.state.slice73 = this.state.slice142 ^ this.state.slice73;
        this.state.slice73 = this.state.slice73 & ~this.state.slice124;
        this.state.slice73 = this.state.slice166 ^ this.state.slice73;
        // slice161 absorbs the slice73 chain, and slice73 is reused at once to hold slice161 OR
        // slice134. That value stays in slice73 until it is XORed with slice147 in the block
        // driven by slice117. slice161 then acts as a gate in many later steps, so its update must
        // come before them.
        this.state.slice161 ^= this.state.slice73;
        this.state.slice73 = this.state.slice161 | this.state.slice134;
        // slice3 takes the entry slice3 bits outside slice42 and adds slice138; slice27, still
        // holding the slice26-gated term from above, adds it, and slice144, which carries the
        // slice124 forcing, adds slice27 before the total is XORed into slice21.
        this.state.slice3 = this.state.slice3 & ~this.state.slice42;
        this.state.slice3 = this.state.slice138 ^ this.state.slice3;
        this.state.slice27 = this.state.slice3 ^ this.state.slice27;
        this.state.slice144 = this.state.slice27 ^ this.state.slice144;
        this.state.slice21 ^= this.state.slice144;
        // slice19 is cleared wherever the reduced slice0 is set, then kept only where slice117 is
        // 1 and slice19 is 0, and finally mixed with slice131. slice117 is still at its entry
        // value here.
        this.state.slice19 = this.state.slice19 & ~this.state.slice0;
        this.state.slice19 = this.state.slice117 & ~this.state.slice19;
        this.state.slice19 = this.state.slice131 ^ this.state.slice19;
        // The slice19 chain goes into slice128 and then slice128 into slice38, so slice38 collects
        // both. slice128 is then reused for a value built from the new slice38. From here slice38
        // is the selector for a long run of blocks; slice38 is updated a second time near the end
        // of the method, after all of those reads.
        this.state.slice128 ^= this.state.slice19;
        this.state.slice38 ^= this.state.slice128;
        this.state.slice128 = this.state.slice38 & ~this.state.slice66;
        this.state.slice128 = this.state.slice43 ^ this.state.slice128;
        // slice19 must be taken from slice128 before the next step ORs slice54 into slice128. With
        // slice128 = 0110 and slice54 = 0011, slice19 becomes 0100 and slice128 becomes 0111. Both
        // are held for the slice76-gated steps further down.
        this.state.slice19 = this.state.slice128 & ~this.state.slice54;
        this.state.slice128 = this.state.slice54 | this.state.slice128;
        this.state.slice131 = this.state.slice157 ^ this.state.slice38;
        this.state.slice144 = this.state.slice131 & ~this.state.slice54;
        this.state.slice111 ^= this.state.slice131;
        // slice27 is rebuilt from slice125 XOR slice38 with the slice54 bits cleared, and held
        // until the slice88 term is added further down. slice125 is read here with its entry value
        // and is rebuilt later in this group.
        this.state.slice27 = this.state.slice125 ^ this.state.slice38;
        this.state.slice27 = this.state.slice27 & ~this.state.slice54;
        this.state.slice3 = this.state.slice38 & this.state.slice164;
        this.state.slice3 = this.state.slice43 ^ this.state.slice3;
        // slice88, slice143, slice90, slice150 and slice57 are each updated as OR with slice38
        // then XOR with a second field, which sets their bits wherever slice38 is 1 before mixing.
        // slice88's value here is folded into slice150 before slice88 is reused for slice38 AND
        // slice164 XOR slice139.
        this.state.slice88 |= this.state.slice38;
        this.state.slice88 = this.state.slice17 ^ this.state.slice88;
        this.state.slice143 |= this.state.slice38;
        this.state.slice143 = this.state.slice104 ^ this.state.slice143;
        this.state.slice143 |= this.state.slice132;
        // slice104 holds slice57 XOR slice38 just long enough to be folded into slice100, then is
        // rebuilt from slice38, slice164 and slice157 for the slice100 chain below. slice57 is
        // still at its entry value when it is later ORed with slice38.
        this.state.slice104 = this.state.slice57 ^ this.state.slice38;
        this.state.slice100 ^= this.state.slice104;
        this.state.slice104 = this.state.slice38 & ~this.state.slice164;
        this.state.slice104 = this.state.slice157 ^ this.state.slice104;
        this.state.slice90 |= this.state.slice38;
        this.state.slice90 = this.state.slice96 ^ this.state.slice90;
        this.state.slice17 = this.state.slice68 | this.state.slice38;
        this.state.slice17 |= this.state.slice132;
        this.state.slice138 = this.state.slice38 & this.state.slice43;
        this.state.slice166 = this.state.slice138 & ~this.state.slice54;
        // slice142 becomes slice30 with the slice38 bits removed: with slice38 = 1100 and slice30
        // = 1010 the AND is 1000 and the XOR leaves 0010. That value is added to slice144, which
        // holds slice131 with the slice54 bits cleared, before slice142 is reused.
        this.state.slice142 = this.state.slice38 & this.state.slice30;
        this.state.slice142 ^= this.state.slice30;
        this.state.slice144 = this.state.slice142 ^ this.state.slice144;
        this.state.slice142 = this.state.slice38 & ~this.state.slice91;
        this.state.slice142 = this.state.slice43 ^ this.state.slice142;
        this.state.slice19 = this.state.slice142 ^ this.state.slice19;
        // slice19 now forces bits to 1 wherever slice76 is 1. slice76 is used as a forcing or
        // clearing mask many times in this group and is itself changed only after the group ends,
        // so all those uses see one value.
        this.state.slice19 |= this.state.slice76;
        this.state.slice146 = this.state.slice38 & this.state.slice146;
        this.state.slice146 = this.state.slice126 ^ this.state.slice146;
        this.state.slice142 = this.state.slice133 & ~this.state.slice38;
        this.state.slice142 = this.state.slice92 ^ this.state.slice142;
        this.state.slice142 = this.state.slice142 & ~this.state.slice132;
        this.state.slice142 = this.state.slice113 ^ this.state.slice142;
        this.state.slice142 = this.state.slice56 & ~this.state.slice142;
        this.state.slice142 = this.state.slice100 ^ this.state.slice142;
        // slice112 absorbs a chain gated by slice132 and slice56, and slice142 is then reused.
        // slice112 later gates the blocks driven by slice117 and slice115, so this update must run
        // before them.
        this.state.slice112 ^= this.state.slice142;
        this.state.slice142 = this.state.slice38 & this.state.slice30;
        this.state.slice142 = this.state.slice142 & ~this.state.slice54;
        this.state.slice100 = this.state.slice38 & ~this.state.slice30;
        this.state.slice100 = this.state.slice43 ^ this.state.slice100;
        this.state.slice100 = this.state.slice100 & ~this.state.slice54;
        this.state.slice100 = this.state.slice104 ^ this.state.slice100;
        this.state.slice100 = this.state.slice100 & ~this.state.slice76;
        this.state.slice100 = this.state.slice3 ^ this.state.slice100;
        // slice100 runs through AND NOT slice54, AND NOT slice76 and finally OR slice46, and is
        // held until the slice19 chain is added to it, after which the total is XORed into slice9.
        this.state.slice100 |= this.state.slice46;
        // slice3 and slice17 are rebuilt here: slice17, which holds slice68 OR slice38 forced by
        // slice132, takes slice38 AND slice126 and is then kept only where slice56 is set. It
        // waits until the slice96 term is added further down.
        this.state.slice3 = this.state.slice38 & this.state.slice126;
        this.state.slice17 = this.state.slice3 ^ this.state.slice17;
        this.state.slice17 = this.state.slice56 & this.state.slice17;
        this.state.slice3 = this.state.slice38 & ~this.state.slice164;
        this.state.slice3 = this.state.slice139 ^ this.state.slice3;
        this.state.slice104 = this.state.slice54 | this.state.slice3;
        this.state.slice142 = this.state.slice3 ^ this.state.slice142;
        this.state.slice150 |= this.state.slice38;
        this.state.slice150 = this.state.slice87 ^ this.state.slice150;
        this.state.slice150 = this.state.slice150 & ~this.state.slice132;
        this.state.slice150 ^= this.state.slice88;
        this.state.slice88 = this.state.slice38 & this.state.slice164;
        this.state.slice88 = this.state.slice139 ^ this.state.slice88;
        this.state.slice27 = this.state.slice88 ^ this.state.slice27;
        this.state.slice27 |= this.state.slice76;
        this.state.slice27 = this.state.slice144 ^ this.state.slice27;
        this.state.slice27 |= this.state.slice46;
        this.state.slice144 = this.state.slice38 & this.state.slice157;
        this.state.slice144 = this.state.slice139 ^ this.state.slice144;
        // slice65 is first built from slice38, its own entry value and slice70 and XORed into
        // slice143; only then is it overwritten with slice157 XOR (slice38 AND NOT slice139),
        // which goes into slice148 and slice166. The first value must be used before that
        // overwrite.
        this.state.slice65 = this.state.slice38 & this.state.slice65;
        this.state.slice65 = this.state.slice70 ^ this.state.slice65;
        this.state.slice143 = this.state.slice65 ^ this.state.slice143;
        this.state.slice65 = this.state.slice38 & ~this.state.slice139;
        this.state.slice65 = this.state.slice157 ^ this.state.slice65;
        this.state.slice148 ^= this.state.slice65;
        this.state.slice166 = this.state.slice65 ^ this.state.slice166;
        this.state.slice166 = this.state.slice166 & ~this.state.slice76;
        // slice57 goes through OR with slice38, XOR with slice70, OR with slice132, XOR with
        // slice90, AND with slice56 and XOR with slice143, and the total is XORed into slice51.
        // slice57 is then rebuilt from scratch for the slice91 block.
        this.state.slice57 |= this.state.slice38;
        this.state.slice57 = this.state.slice70 ^ this.state.slice57;
        this.state.slice57 |= this.state.slice132;
        this.state.slice57 = this.state.slice90 ^ this.state.slice57;
        this.state.slice57 = this.state.slice56 & this.state.slice57;
        this.state.slice57 = this.state.slice143 ^ this.state.slice57;
        this.state.slice51 ^= this.state.slice57;
        this.state.slice57 = this.state.slice38 & this.state.slice30;
        this.state.slice57 = this.state.slice91 ^ this.state.slice57;
        // slice91 is set to the slice54 bits outside slice57 and taken through the same mask
        // sequence, ending with OR slice46. It is held until it is combined with slice125 and
        // XORed into slice121 further down.
        this.state.slice91 = this.state.slice54 & ~this.state.slice57;
        this.state.slice91 = this.state.slice65 ^ this.state.slice91;
        this.state.slice91 = this.state.slice91 & ~this.state.slice76;
        this.state.slice91 = this.state.slice142 ^ this.state.slice91;
        this.state.slice91 |= this.state.slice46;
        this.state.slice57 = this.state.slice54 | this.state.slice57;
        this.state.slice57 = this.state.slice138 ^ this.state.slice57;
        this.state.slice57 |= this.state.slice76;
        this.state.slice57 = this.state.slice148 ^ this.state.slice57;
        // Here the slice46 bits are cleared with AND NOT rather than forced to 1 with OR as for
        // slice100, slice27 and slice91, so slice57 gets the opposite treatment of the same mask.
        // This slice57 value is later added to slice166 and XORed into slice129.
        this.state.slice57 = this.state.slice57 & ~this.state.slice46;
        // slice148 is rebuilt from slice38 bits outside slice66, forced by slice54 and mixed with
        // slice144, then added to the held slice19 chain. slice66 is still at its entry value here
        // and is rebuilt later in this group.
        this.state.slice148 = this.state.slice38 & ~this.state.slice66;
        this.state.slice148 = this.state.slice54 | this.state.slice148;
        this.state.slice148 = this.state.slice144 ^ this.state.slice148;
        this.state.slice19 = this.state.slice148 ^ this.state.slice19;
        this.state.slice100 ^= this.state.slice19;
        // slice9 absorbs slice100, then slice100, slice19, slice148, slice144, slice138 and
        // slice142 are rebuilt from the new slice9 with slice134 and slice63. slice148 and
        // slice138 receive the same value, slice134 AND NOT slice9, because each copy is used
        // separately: slice148 feeds slice144 now and slice142 much later, while slice138 is later
        // XORed with slice115.
        this.state.slice9 ^= this.state.slice100;
        this.state.slice100 = this.state.slice9 ^ this.state.slice134;
        this.state.slice19 = this.state.slice100 & ~this.state.slice63;
        this.state.slice148 = this.state.slice134 & ~this.state.slice9;
        this.state.slice144 = this.state.slice148 & this.state.slice63;
        this.state.slice138 = this.state.slice134 & ~this.state.slice9;
        // slice134 AND slice9, XORed with slice9, keeps the slice9 bits where slice134 is 0:
        // slice9 = 1010 and slice134 = 0110 give 0010 for the AND and 1000 after the XOR.
        this.state.slice142 = this.state.slice134 & this.state.slice9;
        this.state.slice142 = this.state.slice9 ^ this.state.slice142;
        this.state.slice19 = this.state.slice142 ^ this.state.slice19;
        // The result is gated by slice89 from the second group, and slice19 holds it untouched
        // until it is combined with slice102 in the slice115 block.
        this.state.slice19 = this.state.slice89 & ~this.state.slice19;
        this.state.slice133 = this.state.slice38 & ~this.state.slice133;
        this.state.slice133 = this.state.slice126 ^ this.state.slice133;
        this.state.slice133 |= this.state.slice132;
        this.state.slice133 = this.state.slice146 ^ this.state.slice133;
        this.state.slice133 = this.state.slice56 & ~this.state.slice133;
        this.state.slice133 = this.state.slice150 ^ this.state.slice133;
        // slice55 absorbs the slice133 chain and then selects between pairs of values prepared in
        // the opening group, such as slice140 and slice153, slice179 and slice153, and slice180
        // and slice160. None of those fields is written between the opening group and here, so the
        // opening values are what these steps read.
        this.state.slice55 ^= this.state.slice133;
        this.state.slice140 = this.state.slice140 & this.state.slice55;
        this.state.slice140 = this.state.slice153 ^ this.state.slice140;
        this.state.slice140 = this.state.slice47 & ~this.state.slice140;
        this.state.slice179 = this.state.slice55 | this.state.slice179;
        this.state.slice179 = this.state.slice153 ^ this.state.slice179;
        this.state.slice85 ^= this.state.slice179;
        this.state.slice58 = this.state.slice58 & ~this.state.slice55;
        this.state.slice58 = this.state.slice147 ^ this.state.slice58;
        this.state.slice58 = this.state.slice47 & this.state.slice58;
        this.state.slice179 = this.state.slice180 & this.state.slice55;
        this.state.slice179 = this.state.slice160 ^ this.state.slice179;
        this.state.slice140 = this.state.slice179 ^ this.state.slice140;
        this.state.slice140 = this.state.slice89 & ~this.state.slice140;
        this.state.slice140 = this.state.slice85 ^ this.state.slice140;
        this.state.slice86 ^= this.state.slice140;
        // slice140 is rebuilt as slice63 XOR (slice55 AND slice147), using slice147 with the
        // slice181 bits folded in near the start. It is gated by slice47, mixed into slice184 and
        // finally, after gating by slice89, into the chain that ends in slice10.
        this.state.slice140 = this.state.slice55 & this.state.slice147;
        this.state.slice140 = this.state.slice63 ^ this.state.slice140;
        // slice187 is built through two gatings by slice47 and one by slice89, mixed with slice182
        // and finally XORed with slice56. That value is kept and becomes a selector, paired with
        // slice22 and later with slice14, in blocks further down.
        this.state.slice187 = this.state.slice55 & ~this.state.slice187;
        this.state.slice187 = this.state.slice8 ^ this.state.slice187;
        this.state.slice187 = this.state.slice47 & ~this.state.slice187;
        this.state.slice184 = this.state.slice184 & this.state.slice55;
        this.state.slice184 = this.state.slice182 ^ this.state.slice184;
        this.state.slice184 = this.state.slice47 & ~this.state.slice184;
        this.state.slice184 = this.state.slice140 ^ this.state.slice184;
        this.state.slice140 = this.state.slice183 & this.state.slice55;
        this.state.slice140 = this.state.slice185 ^ this.state.slice140;
        this.state.slice140 = this.state.slice47 & this.state.slice140;
        // slice185 becomes slice95 XOR (slice55 OR slice63), using slice95 from the opening group,
        // and slice182 is rebuilt from slice55, slice95, slice155 and slice47 before the two are
        // combined.
        this.state.slice185 = this.state.slice55 | this.state.slice63;
        this.state.slice185 = this.state.slice95 ^ this.state.slice185;
        this.state.slice182 = this.state.slice55 & ~this.state.slice95;
        this.state.slice182 = this.state.slice155 ^ this.state.slice182;
        this.state.slice182 = this.state.slice47 & this.state.slice182;
        this.state.slice182 = this.state.slice185 ^ this.state.slice182;
        this.state.slice186 = this.state.slice186 & ~this.state.slice55;
        this.state.slice186 = this.state.slice147 ^ this.state.slice186;
        this.state.slice180 = this.state.slice55 & ~this.state.slice180;
        this.state.slice180 = this.state.slice63 ^ this.state.slice180;
        this.state.slice187 = this.state.slice180 ^ this.state.slice187;
        this.state.slice187 = this.state.slice89 & ~this.state.slice187;
        this.state.slice187 = this.state.slice182 ^ this.state.slice187;
        this.state.slice187 ^= this.state.slice56;
        this.state.slice178 = this.state.slice55 & ~this.state.slice178;
        this.state.slice178 = this.state.slice95 ^ this.state.slice178;
        this.state.slice58 = this.state.slice178 ^ this.state.slice58;
        this.state.slice18 = this.state.slice18 & this.state.slice55;
        this.state.slice18 = this.state.slice48 ^ this.state.slice18;
        this.state.slice140 = this.state.slice18 ^ this.state.slice140;
        this.state.slice140 = this.state.slice89 & ~this.state.slice140;
        this.state.slice140 = this.state.slice184 ^ this.state.slice140;
        this.state.slice10 ^= this.state.slice140;
        // slice183 combines the slice55-selected values with slice186, slice58 and slice89, and
        // the total is XORed into slice124, so every use of slice124 as a forcing or clearing mask
        // after this point sees the changed value.
        this.state.slice183 = this.state.slice183 & this.state.slice55;
        this.state.slice183 = this.state.slice181 ^ this.state.slice183;
        this.state.slice183 = this.state.slice47 & ~this.state.slice183;
        this.state.slice183 = this.state.slice186 ^ this.state.slice183;
        this.state.slice183 = this.state.slice89 & this.state.slice183;
        this.state.slice183 = this.state.slice58 ^ this.state.slice183;
        this.state.slice124 ^= this.state.slice183;
        // slice96 and slice68 are each read one last time as inputs and then take new values built
        // from slice38. slice96 waits for the slice137 term and slice68 for the slice125 chain
        // before either is used again.
        this.state.slice96 = this.state.slice38 & ~this.state.slice96;
        this.state.slice96 = this.state.slice68 ^ this.state.slice96;
        this.state.slice96 = this.state.slice96 & ~this.state.slice132;
        this.state.slice68 = this.state.slice38 & ~this.state.slice30;
        this.state.slice68 = this.state.slice139 ^ this.state.slice68;
        this.state.slice68 = this.state.slice68 & this.state.slice54;
        this.state.slice68 = this.state.slice131 ^ this.state.slice68;
        // slice131, slice104, slice166 and slice57 are chained so that the held slice57 value
        // meets slice166, which includes slice104 and the slice76 masking from above, and the
        // total is XORed into slice129. The earlier step that cleared slice0 by slice129 therefore
        // saw slice129's entry value.
        this.state.slice131 = this.state.slice38 & ~this.state.slice164;
        this.state.slice131 = this.state.slice125 ^ this.state.slice131;
        this.state.slice104 = this.state.slice131 ^ this.state.slice104;
        this.state.slice166 = this.state.slice104 ^ this.state.slice166;
        this.state.slice57 = this.state.slice166 ^ this.state.slice57;
        this.state.slice129 ^= this.state.slice57;
        // slice125 is read one last time with its entry value, mixed with slice30, forced by
        // slice54, slice3 and slice76, and added to slice68 and then to the held slice91 value
        // before slice121 absorbs it.
        this.state.slice125 = this.state.slice38 & this.state.slice125;
        this.state.slice125 = this.state.slice30 ^ this.state.slice125;
        this.state.slice125 = this.state.slice54 | this.state.slice125;
        this.state.slice125 = this.state.slice3 ^ this.state.slice125;
        this.state.slice125 = this.state.slice125 & ~this.state.slice76;
        this.state.slice125 = this.state.slice68 ^ this.state.slice125;
        this.state.slice91 = this.state.slice125 ^ this.state.slice91;
        this.state.slice121 ^= this.state.slice91;
        this.state.slice91 = this.state.slice121 | this.state.slice33;
        this.state.slice125 = this.state.slice154 & ~this.state.slice121;
        // slice66 is read with its entry value for the last time, mixed with slice127 and added to
        // slice128, which is forced by slice76 and mixed with slice111; the total meets slice27,
        // which carries the slice76 and slice46 forcing, before slice61 absorbs it.
        this.state.slice66 = this.state.slice38 & ~this.state.slice66;
        this.state.slice66 = this.state.slice127 ^ this.state.slice66;
        this.state.slice128 = this.state.slice66 ^ this.state.slice128;
        this.state.slice128 |= this.state.slice76;
        this.state.slice128 = this.state.slice111 ^ this.state.slice128;
        this.state.slice27 = this.state.slice128 ^ this.state.slice27;
        this.state.slice61 ^= this.state.slice27;
        // slice61 is now crossed with slice7, slice37, slice31 and slice15 to build bit classes.
        // For example slice27 marks slice61 bits outside slice7, slice127 marks slice31 bits
        // outside slice61, and slice186 marks bits set in both slice61 and slice31. With slice61 =
        // 1100, slice7 = 1010 and slice31 = 0110 these are 0100, 0010 and 0100.
        this.state.slice27 = this.state.slice61 & ~this.state.slice7;
        this.state.slice128 = this.state.slice61 & this.state.slice7;
        this.state.slice128 = this.state.slice37 ^ this.state.slice128;
        this.state.slice111 = this.state.slice61 & this.state.slice137;
        // slice61 AND slice7 is computed into slice66, slice48 and slice185 separately because
        // each copy is combined with a different field afterwards: slice66 with slice141 at once,
        // slice48 with slice147 and slice185 with slice137. slice57 likewise repeats slice27's
        // value before it is XORed with slice137.
        this.state.slice66 = this.state.slice61 & this.state.slice7;
        this.state.slice66 = this.state.slice141 ^ this.state.slice66;
        this.state.slice127 = this.state.slice31 & ~this.state.slice61;
        this.state.slice68 = this.state.slice61 & ~this.state.slice15;
        this.state.slice3 = this.state.slice61 & this.state.slice78;
        this.state.slice3 = this.state.slice137 ^ this.state.slice3;
        this.state.slice57 = this.state.slice61 & ~this.state.slice7;
        this.state.slice57 = this.state.slice137 ^ this.state.slice57;
        this.state.slice166 = this.state.slice61 & ~this.state.slice37;
        this.state.slice166 = this.state.slice141 ^ this.state.slice166;
        this.state.slice104 = this.state.slice52 ^ this.state.slice61;
        // slice131 is slice61 OR slice31, and the next steps derive from it: slice139 keeps the
        // slice61 bits outside slice31, slice183 adds slice15 and slice58 removes it. With slice61
        // = 1100, slice31 = 0110 and slice15 = 0011 these are 1110, 1000, 1111 and 1100.
        this.state.slice131 = this.state.slice61 | this.state.slice31;
        this.state.slice139 = this.state.slice131 & ~this.state.slice31;
        this.state.slice183 = this.state.slice15 | this.state.slice131;
        this.state.slice58 = this.state.slice131 & ~this.state.slice15;
        this.state.slice186 = this.state.slice61 & this.state.slice31;
        this.state.slice181 = this.state.slice31 & ~this.state.slice186;
        this.state.slice140 = this.state.slice181 & ~this.state.slice15;
        this.state.slice184 = this.state.slice15 | this.state.slice181;
        this.state.slice18 = this.state.slice141 ^ this.state.slice61;
        this.state.slice48 = this.state.slice61 & this.state.slice7;
        this.state.slice178 = this.state.slice61 ^ this.state.slice31;
        this.state.slice95 = this.state.slice61 & ~this.state.slice137;
        this.state.slice95 = this.state.slice7 ^ this.state.slice95;
        this.state.slice52 = this.state.slice61 & ~this.state.slice52;
        this.state.slice52 = this.state.slice37 ^ this.state.slice52;
        this.state.slice182 = this.state.slice61 & this.state.slice78;
        this.state.slice182 = this.state.slice7 ^ this.state.slice182;
        this.state.slice180 = this.state.slice61 & ~this.state.slice31;
        this.state.slice180 = this.state.slice180 & ~this.state.slice15;
        this.state.slice147 = this.state.slice61 & this.state.slice165;
        this.state.slice147 = this.state.slice137 ^ this.state.slice147;
        this.state.slice185 = this.state.slice61 & this.state.slice7;
        this.state.slice185 = this.state.slice137 ^ this.state.slice185;
        // slice137's bit-class value was last read just above, so the field now takes a new value
        // from slice38, slice30 and slice113 for the chain through slice96 and slice17 that ends
        // in slice29.
        this.state.slice137 = this.state.slice38 & ~this.state.slice30;
        this.state.slice137 = this.state.slice113 ^ this.state.slice137;
        this.state.slice96 = this.state.slice137 ^ this.state.slice96;
        this.state.slice17 = this.state.slice96 ^ this.state.slice17;
        // slice29 absorbs slice17 and then gates most of the following steps through AND NOT
        // slice29 or OR slice29. slice53 and slice45 act as further clearing masks in the same
        // way; x AND NOT slice53 with x = 0111 and slice53 = 0101 gives 0010.
        this.state.slice29 ^= this.state.slice17;
        this.state.slice17 = this.state.slice29 & ~this.state.slice7;
        this.state.slice17 = this.state.slice128 ^ this.state.slice17;
        this.state.slice182 = this.state.slice182 & ~this.state.slice29;
        this.state.slice182 = this.state.slice18 ^ this.state.slice182;
        this.state.slice18 = this.state.slice111 & ~this.state.slice29;
        this.state.slice18 = this.state.slice37 ^ this.state.slice18;
        this.state.slice18 = this.state.slice18 & ~this.state.slice53;
        this.state.slice147 = this.state.slice147 & ~this.state.slice29;
        this.state.slice147 = this.state.slice48 ^ this.state.slice147;
        // slice141 still holds slice37 OR slice7 from the slice7 block; it is forced by slice29,
        // mixed with slice66 and cleared by slice53, then waits for the slice104 term.
        this.state.slice141 |= this.state.slice29;
        this.state.slice141 = this.state.slice66 ^ this.state.slice141;
        this.state.slice141 = this.state.slice141 & ~this.state.slice53;
        this.state.slice66 = this.state.slice185 & ~this.state.slice29;
        this.state.slice66 = this.state.slice78 ^ this.state.slice66;
        this.state.slice66 = this.state.slice66 & ~this.state.slice53;
        // slice78 is overwritten only after its slice37-only value was read by slice182 and
        // slice66; its new value starts from slice165, still slice7 without slice37, with the
        // slice29 bits cleared.
        this.state.slice78 = this.state.slice165 & ~this.state.slice29;
        this.state.slice78 = this.state.slice185 ^ this.state.slice78;
        this.state.slice78 = this.state.slice78 & ~this.state.slice53;
        this.state.slice78 = this.state.slice147 ^ this.state.slice78;
        this.state.slice78 = this.state.slice45 & ~this.state.slice78;
        this.state.slice147 = this.state.slice29 & ~this.state.slice7;
        this.state.slice147 = this.state.slice165 ^ this.state.slice147;
        this.state.slice165 = this.state.slice3 & ~this.state.slice29;
        this.state.slice165 = this.state.slice52 ^ this.state.slice165;
        this.state.slice66 = this.state.slice165 ^ this.state.slice66;
        this.state.slice66 = this.state.slice45 & ~this.state.slice66;
        this.state.slice165 = this.state.slice21 & ~this.state.slice29;
        this.state.slice52 = this.state.slice29 | this.state.slice104;
        this.state.slice52 = this.state.slice52 & ~this.state.slice53;
        this.state.slice166 = this.state.slice166 | this.state.slice29;
        this.state.slice166 = this.state.slice57 ^ this.state.slice166;
        this.state.slice166 = this.state.slice53 | this.state.slice166;
        this.state.slice166 = this.state.slice17 ^ this.state.slice166;
        this.state.slice78 = this.state.slice166 ^ this.state.slice78;
        // The slice78 chain, which combines slice166 with the slice45-gated value, is XORed into
        // slice2, and slice78 is reused at once to start a second chain from slice29 AND slice27.
        this.state.slice2 ^= this.state.slice78;
        this.state.slice78 = this.state.slice29 & this.state.slice27;
        this.state.slice78 = this.state.slice78 & ~this.state.slice53;
        this.state.slice78 = this.state.slice147 ^ this.state.slice78;
        this.state.slice78 = this.state.slice45 & ~this.state.slice78;
        // slice147 is rebuilt from slice95, slice29 and slice128, added to slice52, then to the
        // slice45-gated slice66, and the total goes into slice159.
        this.state.slice147 = this.state.slice95 & ~this.state.slice29;
        this.state.slice147 = this.state.slice128 ^ this.state.slice147;
        this.state.slice52 = this.state.slice147 ^ this.state.slice52;
        this.state.slice66 = this.state.slice52 ^ this.state.slice66;
        this.state.slice159 = this.state.slice66 ^ this.state.slice159;
        this.state.slice111 = this.state.slice29 & ~this.state.slice111;
        this.state.slice111 = this.state.slice95 ^ this.state.slice111;
        this.state.slice18 = this.state.slice111 ^ this.state.slice18;
        this.state.slice104 = this.state.slice29 & ~this.state.slice104;
        this.state.slice104 = this.state.slice128 ^ this.state.slice104;
        this.state.slice141 = this.state.slice104 ^ this.state.slice141;
        this.state.slice141 = this.state.slice45 & ~this.state.slice141;
        this.state.slice141 = this.state.slice18 ^ this.state.slice141;
        this.state.slice4 ^= this.state.slice141;
        this.state.slice27 = this.state.slice29 & this.state.slice27;
        this.state.slice27 = this.state.slice3 ^ this.state.slice27;
        this.state.slice27 = this.state.slice53 | this.state.slice27;
        this.state.slice27 = this.state.slice182 ^ this.state.slice27;
        this.state.slice78 = this.state.slice27 ^ this.state.slice78;
        // slice22 absorbs the slice78 chain, and the next steps split slice187 and slice22 into
        // bit classes: union, XOR, slice187 only, that plus slice22 (equal to the union), slice22
        // only, slice22 without that (equal to both) and both. With slice187 = 1100 and slice22 =
        // 1010 they are 1110, 0110, 0100, 1110, 0010, 1000 and 1000.
        this.state.slice22 ^= this.state.slice78;
        this.state.slice78 = this.state.slice187 | this.state.slice22;
        this.state.slice27 = this.state.slice187 ^ this.state.slice22;
        this.state.slice182 = this.state.slice187 & ~this.state.slice22;
        this.state.slice3 = this.state.slice182 | this.state.slice22;
        this.state.slice141 = this.state.slice22 & ~this.state.slice187;
        this.state.slice18 = this.state.slice22 & ~this.state.slice141;
        this.state.slice104 = this.state.slice22 & this.state.slice187;
        // slice71 and slice114 chain from the reduced slice0 through slice117 and slice94 into
        // slice102, which is XORed into slice44. slice117 and slice94 are still at their entry
        // values here; slice117 is changed later in the method.
        this.state.slice71 = this.state.slice0 ^ this.state.slice71;
        this.state.slice114 = this.state.slice71 ^ this.state.slice114;
        this.state.slice114 = this.state.slice117 & ~this.state.slice114;
        this.state.slice114 = this.state.slice94 ^ this.state.slice114;
        this.state.slice102 = this.state.slice114 ^ this.state.slice102;
        this.state.slice44 ^= this.state.slice102;
        // slice44, slice132 and slice122 now drive a block of bit classes. slice114 and slice102
        // receive the same value, slice44 AND NOT slice132 AND NOT slice122, because slice114 is
        // held for a later XOR while slice102 changes in the following steps. With slice44 = 1110,
        // slice132 = 0100 and slice122 = 0010 it is 1000.
        this.state.slice102 = this.state.slice44 & ~this.state.slice132;
        this.state.slice114 = this.state.slice102 & ~this.state.slice122;
        this.state.slice102 = this.state.slice102 & ~this.state.slice122;
        // slice94 becomes slice132 OR slice44, and (slice122 OR slice94) XOR slice94 keeps the
        // slice122 bits outside slice94: with slice94 = 1100 and slice122 = 0110 the OR is 1110
        // and the XOR 0010. That value goes into slice82, which is then forced by slice36.
        this.state.slice94 = this.state.slice132 | this.state.slice44;
        this.state.slice71 = this.state.slice122 | this.state.slice94;
        this.state.slice71 = this.state.slice94 ^ this.state.slice71;
        this.state.slice82 = this.state.slice71 ^ this.state.slice82;
        this.state.slice82 |= this.state.slice36;
        this.state.slice71 = this.state.slice94 & ~this.state.slice132;
        this.state.slice71 = this.state.slice122 | this.state.slice71;
        this.state.slice102 = this.state.slice94 ^ this.state.slice102;
        this.state.slice102 = this.state.slice56 & ~this.state.slice102;
        this.state.slice102 = this.state.slice132 ^ this.state.slice102;
        this.state.slice162 = this.state.slice102 ^ this.state.slice162;
        this.state.slice162 |= this.state.slice108;
        // slice102 is reused for the slice132 bits outside slice44, and slice99 and slice82 take
        // terms gated by slice56; slice108 and slice36 play the same forcing and clearing role in
        // this block as slice124 and slice46 did earlier.
        this.state.slice102 = this.state.slice132 & ~this.state.slice44;
        this.state.slice99 = this.state.slice102 ^ this.state.slice99;
        this.state.slice99 = this.state.slice56 & this.state.slice99;
        this.state.slice82 = this.state.slice99 ^ this.state.slice82;
        this.state.slice82 = this.state.slice82 & ~this.state.slice108;
        this.state.slice99 = this.state.slice102 & ~this.state.slice122;
        this.state.slice99 = this.state.slice99 & ~this.state.slice56;
        this.state.slice99 |= this.state.slice36;
        this.state.slice102 = this.state.slice102 & ~this.state.slice122;
        this.state.slice102 = this.state.slice94 ^ this.state.slice102;
        this.state.slice101 = this.state.slice102 ^ this.state.slice101;
        this.state.slice101 |= this.state.slice36;
        // slice102 is rebuilt as slice44 XOR slice132, and slice0, whose reduced value was last
        // read in the slice71 chain above, is reused for slice94 XOR (slice122 OR slice102).
        this.state.slice102 = this.state.slice44 ^ this.state.slice132;
        this.state.slice0 = this.state.slice122 | this.state.slice102;
        this.state.slice0 = this.state.slice94 ^ this.state.slice0;
        this.state.slice128 = this.state.slice56 & ~this.state.slice0;
        this.state.slice114 = this.state.slice102 ^ this.state.slice114;
        this.state.slice114 |= this.state.slice56;
        // slice111 holds slice44 AND slice132 and feeds slice72, slice95, slice163, slice66 and
        // slice52; each is forced by slice36 or combined with slice56 before being stored.
        this.state.slice111 = this.state.slice44 & this.state.slice132;
        this.state.slice72 = this.state.slice111 ^ this.state.slice72;
        this.state.slice72 |= this.state.slice36;
        this.state.slice95 = this.state.slice111 & ~this.state.slice122;
        this.state.slice95 = this.state.slice94 ^ this.state.slice95;
        this.state.slice95 |= this.state.slice36;
        this.state.slice66 = this.state.slice122 | this.state.slice111;
        this.state.slice66 = this.state.slice111 ^ this.state.slice66;
        this.state.slice163 = this.state.slice66 ^ this.state.slice163;
        this.state.slice163 |= this.state.slice36;
        this.state.slice66 = this.state.slice111 & this.state.slice56;
        this.state.slice52 = this.state.slice122 | this.state.slice111;
        this.state.slice52 = this.state.slice102 ^ this.state.slice52;
        this.state.slice66 = this.state.slice52 ^ this.state.slice66;
        this.state.slice99 = this.state.slice66 ^ this.state.slice99;
        // slice66 is reused for the slice132 bits outside slice111, which are the slice132 bits
        // outside slice44. slice52 and slice147 derive from it, and slice71 gains it and passes
        // through slice156, slice72 and slice162 before slice23 absorbs the total.
        this.state.slice66 = this.state.slice132 & ~this.state.slice111;
        this.state.slice52 = this.state.slice122 | this.state.slice66;
        this.state.slice52 = this.state.slice56 & ~this.state.slice52;
        this.state.slice147 = this.state.slice122 | this.state.slice66;
        this.state.slice147 = this.state.slice94 ^ this.state.slice147;
        this.state.slice52 = this.state.slice147 ^ this.state.slice52;
        this.state.slice95 = this.state.slice52 ^ this.state.slice95;
        this.state.slice95 = this.state.slice95 & ~this.state.slice108;
        this.state.slice71 = this.state.slice66 ^ this.state.slice71;
        this.state.slice156 = this.state.slice71 ^ this.state.slice156;
        this.state.slice72 = this.state.slice156 ^ this.state.slice72;
        this.state.slice162 = this.state.slice72 ^ this.state.slice162;
        this.state.slice23 ^= this.state.slice162;
        // slice23 is crossed with values from the slice61 block (slice139, slice186, slice131,
        // slice178, slice127) and with slice15, slice7 and slice39. None of those block values is
        // written between their creation and here, so they still hold the slice61 bit classes.
        this.state.slice162 = this.state.slice139 ^ this.state.slice23;
        this.state.slice72 = this.state.slice15 | this.state.slice162;
        this.state.slice156 = this.state.slice162 & this.state.slice15;
        this.state.slice156 = this.state.slice162 ^ this.state.slice156;
        this.state.slice156 = this.state.slice7 & ~this.state.slice156;
        this.state.slice162 = this.state.slice23 & ~this.state.slice186;
        this.state.slice162 = this.state.slice131 ^ this.state.slice162;
        this.state.slice68 = this.state.slice162 ^ this.state.slice68;
        this.state.slice68 = this.state.slice7 & ~this.state.slice68;
        this.state.slice66 = this.state.slice23 & this.state.slice178;
        this.state.slice66 = this.state.slice131 ^ this.state.slice66;
        this.state.slice66 = this.state.slice15 | this.state.slice66;
        this.state.slice52 = this.state.slice23 & ~this.state.slice131;
        this.state.slice52 = this.state.slice127 ^ this.state.slice52;
        this.state.slice72 = this.state.slice52 ^ this.state.slice72;
        this.state.slice72 = this.state.slice7 & ~this.state.slice72;
        this.state.slice52 = this.state.slice23 & this.state.slice61;
        this.state.slice66 = this.state.slice52 ^ this.state.slice66;
        this.state.slice72 = this.state.slice66 ^ this.state.slice72;
        this.state.slice72 = this.state.slice39 & this.state.slice72;
        this.state.slice66 = this.state.slice23 & ~this.state.slice186;
        this.state.slice66 = this.state.slice127 ^ this.state.slice66;
        this.state.slice180 = this.state.slice66 ^ this.state.slice180;
        this.state.slice68 = this.state.slice180 ^ this.state.slice68;
        this.state.slice68 = this.state.slice39 & this.state.slice68;
        this.state.slice180 = this.state.slice23 & this.state.slice61;
        this.state.slice180 = this.state.slice31 ^ this.state.slice180;
        this.state.slice140 = this.state.slice180 ^ this.state.slice140;
        this.state.slice140 = this.state.slice7 & this.state.slice140;
        this.state.slice180 = this.state.slice23 & ~this.state.slice131;
        this.state.slice180 = this.state.slice139 ^ this.state.slice180;
        this.state.slice140 = this.state.slice180 ^ this.state.slice140;
        this.state.slice140 = this.state.slice39 & ~this.state.slice140;
        this.state.slice178 = this.state.slice23 & ~this.state.slice178;
        this.state.slice178 = this.state.slice186 ^ this.state.slice178;
        this.state.slice58 = this.state.slice178 ^ this.state.slice58;
        this.state.slice178 = this.state.slice23 & this.state.slice131;
        this.state.slice178 = this.state.slice181 ^ this.state.slice178;
        this.state.slice184 = this.state.slice178 ^ this.state.slice184;
        this.state.slice184 = this.state.slice7 & this.state.slice184;
        // slice83 still holds slice15 OR slice31 from the opening group and slice81 the slice7
        // value from the slice7 block; adding slice178 and then slice81 builds the chain that,
        // after the slice39 gating and an XOR with slice122, is stored in slice140.
        this.state.slice83 = this.state.slice178 ^ this.state.slice83;
        this.state.slice81 = this.state.slice83 ^ this.state.slice81;
        this.state.slice140 = this.state.slice81 ^ this.state.slice140;
        this.state.slice140 ^= this.state.slice122;
        this.state.slice81 = this.state.slice23 & this.state.slice61;
        this.state.slice81 = this.state.slice61 ^ this.state.slice81;
        this.state.slice81 = this.state.slice81 & this.state.slice15;
        this.state.slice81 = this.state.slice7 & ~this.state.slice81;
        this.state.slice81 = this.state.slice58 ^ this.state.slice81;
        // (slice23 AND NOT slice131) XOR slice131 equals slice23 OR slice131: with slice23 = 0110
        // and slice131 = 1110 the AND is 0000 and the XOR 1110. That union is mixed with slice183,
        // gated by slice7 and slice39 and combined with slice81 before slice32 absorbs it.
        this.state.slice58 = this.state.slice23 & ~this.state.slice131;
        this.state.slice58 = this.state.slice131 ^ this.state.slice58;
        this.state.slice183 = this.state.slice58 ^ this.state.slice183;
        this.state.slice183 = this.state.slice7 & this.state.slice183;
        this.state.slice183 = this.state.slice39 & ~this.state.slice183;
        this.state.slice183 = this.state.slice81 ^ this.state.slice183;
        this.state.slice32 ^= this.state.slice183;
        // slice183, slice81 and slice58 each receive slice32 AND NOT slice159; three copies are
        // needed because each is later combined with a different value, slice172, slice24 and
        // slice177, in the slice76 and slice24 blocks. slice131 becomes the slice159 bits outside
        // slice32 and slice83 their union.
        this.state.slice183 = this.state.slice32 & ~this.state.slice159;
        this.state.slice81 = this.state.slice32 & ~this.state.slice159;
        this.state.slice58 = this.state.slice32 & ~this.state.slice159;
        this.state.slice131 = this.state.slice159 | this.state.slice32;
        this.state.slice131 = this.state.slice32 ^ this.state.slice131;
        this.state.slice83 = this.state.slice159 | this.state.slice32;
        // slice178 and slice139 are rebuilt now that their slice61-block values are spent, and the
        // slice184 and slice68 chain is XORed into slice50.
        this.state.slice178 = this.state.slice23 & ~this.state.slice61;
        this.state.slice178 = this.state.slice139 ^ this.state.slice178;
        this.state.slice139 = this.state.slice178 ^ this.state.slice15;
        this.state.slice184 = this.state.slice139 ^ this.state.slice184;
        this.state.slice68 = this.state.slice184 ^ this.state.slice68;
        this.state.slice50 = this.state.slice68 ^ this.state.slice50;
        // slice4 and slice50 are split into bit classes: union, both, XOR, slice4 only, slice4
        // without that (equal to both), slice50 only, and slice4 OR slice50-only (equal to the
        // union). With slice4 = 1100 and slice50 = 1010 these are 1110, 1000, 0110, 0100, 1000,
        // 0010 and 1110. slice139, slice181, slice186, slice180 and slice68 are read again in the
        // final slice26 block.
        this.state.slice68 = this.state.slice4 | this.state.slice50;
        this.state.slice184 = this.state.slice50 & this.state.slice4;
        this.state.slice139 = this.state.slice50 ^ this.state.slice4;
        this.state.slice181 = this.state.slice4 & ~this.state.slice50;
        this.state.slice186 = this.state.slice4 & ~this.state.slice181;
        this.state.slice180 = this.state.slice50 & ~this.state.slice4;
        this.state.slice66 = this.state.slice4 | this.state.slice180;
        this.state.slice178 = this.state.slice15 | this.state.slice178;
        this.state.slice178 = this.state.slice162 ^ this.state.slice178;
        this.state.slice156 = this.state.slice178 ^ this.state.slice156;
        this.state.slice72 = this.state.slice156 ^ this.state.slice72;
        this.state.slice54 ^= this.state.slice72;
        // slice71, slice111 and slice163 finish the slice44 block with slice56, slice36 and
        // slice108 as masks, and the total is XORed into slice117. slice56 is read here before it
        // is reused below.
        this.state.slice71 = this.state.slice56 | this.state.slice71;
        this.state.slice71 = this.state.slice0 ^ this.state.slice71;
        this.state.slice71 = this.state.slice71 & ~this.state.slice36;
        this.state.slice111 = this.state.slice56 | this.state.slice111;
        this.state.slice163 = this.state.slice111 ^ this.state.slice163;
        this.state.slice163 = this.state.slice108 | this.state.slice163;
        this.state.slice163 = this.state.slice99 ^ this.state.slice163;
        this.state.slice117 = this.state.slice163 ^ this.state.slice117;
        // The new slice117 is crossed with slice134, slice11, slice161, slice129 and slice41.
        // slice163 marks slice117 bits outside slice134, and slice158 is later rebuilt to mark
        // slice134 bits outside slice117; with slice117 = 1100 and slice134 = 1010 these are 0100
        // and 0010.
        this.state.slice163 = this.state.slice117 & ~this.state.slice134;
        this.state.slice99 = this.state.slice163 & ~this.state.slice11;
        this.state.slice99 = this.state.slice117 ^ this.state.slice99;
        this.state.slice111 = this.state.slice161 | this.state.slice99;
        this.state.slice111 = this.state.slice117 ^ this.state.slice111;
        this.state.slice111 = this.state.slice41 | this.state.slice111;
        // slice56 and slice0 both receive slice163 AND NOT slice161 because slice0 is combined
        // with slice52 almost at once while slice56 waits for slice182 in the slice14 block.
        this.state.slice56 = this.state.slice163 & ~this.state.slice161;
        this.state.slice0 = this.state.slice163 & ~this.state.slice161;
        // slice158 starts from its own entry value masked by slice117 and feeds slice1 and slice72
        // before being reused for slice134 bits outside slice117. slice1 and slice72 are held for
        // the slice74 and slice173 chains.
        this.state.slice158 = this.state.slice117 & ~this.state.slice158;
        this.state.slice158 = this.state.slice1 ^ this.state.slice158;
        this.state.slice1 = this.state.slice129 & this.state.slice158;
        this.state.slice72 = this.state.slice117 | this.state.slice67;
        this.state.slice72 = this.state.slice72 & ~this.state.slice129;
        this.state.slice72 = this.state.slice158 ^ this.state.slice72;
        this.state.slice158 = this.state.slice134 & ~this.state.slice117;
        this.state.slice156 = this.state.slice158 & ~this.state.slice11;
        this.state.slice178 = this.state.slice156 & ~this.state.slice161;
        this.state.slice156 = this.state.slice161 | this.state.slice156;
        this.state.slice130 = this.state.slice117 | this.state.slice130;
        this.state.slice130 = this.state.slice64 ^ this.state.slice130;
        this.state.slice1 = this.state.slice130 ^ this.state.slice1;
        // slice130 is slice134 OR slice117, and slice52, slice147, slice17 and again slice52 take
        // slice130 AND NOT slice11 because each copy is folded into a different chain: slice52
        // first into slice0, slice147 into slice73, slice17 with slice161 and the second slice52
        // much later with slice176.
        this.state.slice130 = this.state.slice134 | this.state.slice117;
        this.state.slice162 = this.state.slice11 | this.state.slice130;
        this.state.slice127 = this.state.slice161 | this.state.slice130;
        this.state.slice127 = this.state.slice130 ^ this.state.slice127;
        this.state.slice52 = this.state.slice130 & ~this.state.slice11;
        this.state.slice52 = this.state.slice134 ^ this.state.slice52;
        this.state.slice0 = this.state.slice52 ^ this.state.slice0;
        this.state.slice0 = this.state.slice41 | this.state.slice0;
        this.state.slice52 = this.state.slice130 & ~this.state.slice11;
        this.state.slice147 = this.state.slice130 & ~this.state.slice11;
        this.state.slice94 = this.state.slice130 & ~this.state.slice117;
        this.state.slice166 = this.state.slice11 | this.state.slice94;
        this.state.slice166 = this.state.slice163 ^ this.state.slice166;
        this.state.slice17 = this.state.slice130 & ~this.state.slice11;
        this.state.slice17 = this.state.slice161 | this.state.slice17;
        this.state.slice168 = this.state.slice117 & this.state.slice168;
        this.state.slice168 = this.state.slice129 & ~this.state.slice168;
        this.state.slice57 = this.state.slice134 & this.state.slice117;
        this.state.slice185 = this.state.slice57 & ~this.state.slice11;
        this.state.slice185 = this.state.slice117 ^ this.state.slice185;
        this.state.slice48 = this.state.slice161 | this.state.slice185;
        this.state.slice185 = this.state.slice185 & this.state.slice161;
        this.state.slice185 = this.state.slice117 ^ this.state.slice185;
        this.state.slice185 = this.state.slice41 | this.state.slice185;
        this.state.slice96 = this.state.slice117 & ~this.state.slice57;
        this.state.slice137 = this.state.slice11 | this.state.slice96;
        this.state.slice137 = this.state.slice130 ^ this.state.slice137;
        this.state.slice156 = this.state.slice137 ^ this.state.slice156;
        this.state.slice111 = this.state.slice156 ^ this.state.slice111;
        this.state.slice147 = this.state.slice96 ^ this.state.slice147;
        // slice73 still holds slice161 OR slice134; it takes slice147, loses the slice41 bits,
        // adds slice127 from the slice130 steps above, and is cleared wherever slice112 is set.
        // slice127 is reused just below.
        this.state.slice73 = this.state.slice147 ^ this.state.slice73;
        this.state.slice73 = this.state.slice73 & ~this.state.slice41;
        this.state.slice73 = this.state.slice127 ^ this.state.slice73;
        this.state.slice73 = this.state.slice112 & ~this.state.slice73;
        this.state.slice178 = this.state.slice57 ^ this.state.slice178;
        this.state.slice127 = this.state.slice57 & ~this.state.slice11;
        this.state.slice127 = this.state.slice158 ^ this.state.slice127;
        this.state.slice158 = this.state.slice11 | this.state.slice117;
        this.state.slice158 = this.state.slice130 ^ this.state.slice158;
        this.state.slice158 = this.state.slice161 & ~this.state.slice158;
        this.state.slice158 = this.state.slice117 ^ this.state.slice158;
        this.state.slice158 = this.state.slice158 & ~this.state.slice41;
        this.state.slice6 = this.state.slice6 & ~this.state.slice117;
        this.state.slice74 = this.state.slice117 & this.state.slice74;
        this.state.slice74 = this.state.slice98 ^ this.state.slice74;
        this.state.slice74 = this.state.slice129 & this.state.slice74;
        this.state.slice74 = this.state.slice176 ^ this.state.slice74;
        this.state.slice74 = this.state.slice161 | this.state.slice74;
        this.state.slice74 = this.state.slice1 ^ this.state.slice74;
        // slice42, already updated near the start of the method, absorbs the slice74 chain a
        // second time, so steps after this point read the doubly updated value. slice74 is reused
        // at once for a term built from slice42, slice186 and slice50 that waits for slice1 at the
        // very end.
        this.state.slice42 = this.state.slice74 ^ this.state.slice42;
        this.state.slice74 = this.state.slice42 & ~this.state.slice186;
        this.state.slice74 = this.state.slice50 ^ this.state.slice74;
        this.state.slice74 |= this.state.slice124;
        this.state.slice1 = this.state.slice42 & ~this.state.slice180;
        // slice176 is slice134 XOR slice117 and seeds slice98, slice48, slice185, slice162 and,
        // through slice17 and slice0, the slice73 total that slice14 absorbs.
        this.state.slice176 = this.state.slice134 ^ this.state.slice117;
        this.state.slice98 = this.state.slice176 & ~this.state.slice11;
        this.state.slice98 = this.state.slice57 ^ this.state.slice98;
        this.state.slice48 = this.state.slice98 ^ this.state.slice48;
        this.state.slice185 = this.state.slice48 ^ this.state.slice185;
        this.state.slice162 = this.state.slice176 ^ this.state.slice162;
        this.state.slice17 = this.state.slice162 ^ this.state.slice17;
        this.state.slice0 = this.state.slice17 ^ this.state.slice0;
        this.state.slice73 = this.state.slice0 ^ this.state.slice73;
        this.state.slice14 ^= this.state.slice73;
        // slice14 is crossed with the slice187 and slice22 bit classes from above, producing
        // values such as slice73, slice17, slice48 and slice147. slice73 = (slice14 AND slice187)
        // XOR slice187 keeps slice187 bits outside slice14: slice14 = 1010 and slice187 = 1100
        // give 1000 then 0100.
        this.state.slice73 = this.state.slice14 & this.state.slice187;
        this.state.slice73 = this.state.slice187 ^ this.state.slice73;
        this.state.slice0 = this.state.slice78 ^ this.state.slice14;
        this.state.slice17 = this.state.slice14 & this.state.slice187;
        this.state.slice17 = this.state.slice22 ^ this.state.slice17;
        this.state.slice162 = this.state.slice14 & this.state.slice141;
        this.state.slice48 = this.state.slice14 & ~this.state.slice187;
        this.state.slice48 = this.state.slice187 ^ this.state.slice48;
        this.state.slice98 = this.state.slice14 & this.state.slice22;
        this.state.slice98 = this.state.slice141 ^ this.state.slice98;
        this.state.slice57 = this.state.slice14 & this.state.slice182;
        this.state.slice57 = this.state.slice3 ^ this.state.slice57;
        this.state.slice3 = this.state.slice14 & this.state.slice3;
        this.state.slice3 = this.state.slice104 ^ this.state.slice3;
        this.state.slice130 = this.state.slice14 & ~this.state.slice27;
        this.state.slice130 = this.state.slice141 ^ this.state.slice130;
        this.state.slice147 = this.state.slice14 & ~this.state.slice187;
        this.state.slice147 = this.state.slice22 ^ this.state.slice147;
        this.state.slice96 = this.state.slice14 & ~this.state.slice187;
        this.state.slice96 = this.state.slice182 ^ this.state.slice96;
        this.state.slice156 = this.state.slice14 & this.state.slice27;
        this.state.slice156 = this.state.slice27 ^ this.state.slice156;
        this.state.slice137 = this.state.slice14 & ~this.state.slice78;
        this.state.slice137 = this.state.slice104 ^ this.state.slice137;
        this.state.slice104 = this.state.slice14 & this.state.slice187;
        this.state.slice104 = this.state.slice182 ^ this.state.slice104;
        // slice182 is reused for slice163 XOR (slice176 AND NOT slice11) and added to the held
        // slice56, then rebuilt from slice161, slice99, slice41, slice178, slice112 and slice111
        // before slice105 absorbs it.
        this.state.slice182 = this.state.slice176 & ~this.state.slice11;
        this.state.slice182 = this.state.slice163 ^ this.state.slice182;
        this.state.slice56 = this.state.slice182 ^ this.state.slice56;
        this.state.slice56 = this.state.slice56 & ~this.state.slice41;
        this.state.slice56 = this.state.slice112 & ~this.state.slice56;
        this.state.slice182 = this.state.slice161 | this.state.slice176;
        this.state.slice182 = this.state.slice99 ^ this.state.slice182;
        this.state.slice182 = this.state.slice182 & ~this.state.slice41;
        this.state.slice182 = this.state.slice178 ^ this.state.slice182;
        this.state.slice182 = this.state.slice112 & this.state.slice182;
        this.state.slice182 = this.state.slice111 ^ this.state.slice182;
        this.state.slice105 ^= this.state.slice182;
        this.state.slice52 = this.state.slice176 ^ this.state.slice52;
        this.state.slice52 = this.state.slice161 | this.state.slice52;
        this.state.slice52 = this.state.slice166 ^ this.state.slice52;
        this.state.slice158 = this.state.slice52 ^ this.state.slice158;
        this.state.slice56 = this.state.slice158 ^ this.state.slice56;
        this.state.slice36 ^= this.state.slice56;
        // slice172, slice93, slice119 and slice173 are masked by slice117 and slice129 and forced
        // by slice161; slice173 then adds the held slice72 and slice38 absorbs it. That is
        // slice38's second update, and the blocks that used slice38 as a selector all ran before
        // it.
        this.state.slice172 = this.state.slice172 & ~this.state.slice117;
        this.state.slice93 = this.state.slice117 & this.state.slice93;
        this.state.slice93 = this.state.slice129 & this.state.slice93;
        this.state.slice119 = this.state.slice117 & ~this.state.slice119;
        this.state.slice119 = this.state.slice177 ^ this.state.slice119;
        this.state.slice119 = this.state.slice129 & this.state.slice119;
        this.state.slice119 = this.state.slice6 ^ this.state.slice119;
        this.state.slice119 |= this.state.slice161;
        this.state.slice173 = this.state.slice117 & this.state.slice173;
        this.state.slice173 = this.state.slice97 ^ this.state.slice173;
        this.state.slice173 = this.state.slice129 & this.state.slice173;
        this.state.slice173 = this.state.slice172 ^ this.state.slice173;
        this.state.slice173 |= this.state.slice161;
        this.state.slice173 = this.state.slice72 ^ this.state.slice173;
        this.state.slice38 ^= this.state.slice173;
        this.state.slice173 = this.state.slice161 | this.state.slice117;
        this.state.slice173 = this.state.slice127 ^ this.state.slice173;
        this.state.slice173 |= this.state.slice41;
        this.state.slice174 = this.state.slice117 & ~this.state.slice174;
        this.state.slice174 = this.state.slice60 ^ this.state.slice174;
        this.state.slice60 = this.state.slice11 | this.state.slice117;
        this.state.slice60 |= this.state.slice161;
        this.state.slice60 = this.state.slice94 ^ this.state.slice60;
        this.state.slice173 = this.state.slice60 ^ this.state.slice173;
        this.state.slice173 = this.state.slice112 & ~this.state.slice173;
        this.state.slice173 = this.state.slice185 ^ this.state.slice173;
        this.state.slice76 ^= this.state.slice173;
        // The new slice76 is split against slice32 and slice159 into bit classes. slice172 marks
        // slice32 bits outside slice76 and slice177 marks slice76 bits outside slice32: with
        // slice76 = 1100 and slice32 = 1010 they are 0010 and 0100. The copies slice183 and
        // slice58 saved from the slice32 block are combined with these here.
        this.state.slice173 = this.state.slice32 | this.state.slice76;
        this.state.slice185 = this.state.slice159 | this.state.slice173;
        this.state.slice173 = this.state.slice159 | this.state.slice173;
        this.state.slice173 = this.state.slice76 ^ this.state.slice173;
        this.state.slice60 = this.state.slice76 ^ this.state.slice32;
        this.state.slice94 = this.state.slice159 | this.state.slice60;
        this.state.slice127 = this.state.slice60 & ~this.state.slice159;
        this.state.slice72 = this.state.slice60 ^ this.state.slice159;
        this.state.slice172 = this.state.slice32 & ~this.state.slice76;
        this.state.slice97 = this.state.slice32 & ~this.state.slice172;
        this.state.slice97 = this.state.slice159 | this.state.slice97;
        this.state.slice97 = this.state.slice172 ^ this.state.slice97;
        this.state.slice183 = this.state.slice172 ^ this.state.slice183;
        this.state.slice127 = this.state.slice172 ^ this.state.slice127;
        this.state.slice6 = this.state.slice76 & this.state.slice32;
        this.state.slice6 = this.state.slice6 ^ this.state.slice159;
        this.state.slice177 = this.state.slice76 & ~this.state.slice32;
        this.state.slice56 = this.state.slice32 | this.state.slice177;
        this.state.slice94 = this.state.slice56 ^ this.state.slice94;
        this.state.slice56 = this.state.slice56 & ~this.state.slice159;
        this.state.slice56 = this.state.slice76 ^ this.state.slice56;
        this.state.slice158 = this.state.slice159 | this.state.slice177;
        this.state.slice158 = this.state.slice60 ^ this.state.slice158;
        this.state.slice60 = this.state.slice177 & ~this.state.slice159;
        this.state.slice58 = this.state.slice177 ^ this.state.slice58;
        this.state.slice171 = this.state.slice117 & ~this.state.slice171;
        this.state.slice171 = this.state.slice154 ^ this.state.slice171;
        this.state.slice171 = this.state.slice129 & ~this.state.slice171;
        this.state.slice171 = this.state.slice174 ^ this.state.slice171;
        this.state.slice119 = this.state.slice171 ^ this.state.slice119;
        this.state.slice24 ^= this.state.slice119;
        // slice24 now joins the slice76 and slice32 bit classes, and slice86 gates most results
        // with AND NOT, so slice119, slice131, slice83, slice172, slice173, slice6 and slice58
        // each end as a combination. The slice81 copy saved in the slice32 block is consumed here
        // as slice24 AND NOT slice81.
        this.state.slice173 = this.state.slice173 & ~this.state.slice24;
        this.state.slice173 = this.state.slice72 ^ this.state.slice173;
        this.state.slice119 = this.state.slice131 & this.state.slice24;
        this.state.slice119 = this.state.slice83 ^ this.state.slice119;
        this.state.slice119 = this.state.slice86 & ~this.state.slice119;
        this.state.slice56 = this.state.slice24 | this.state.slice56;
        this.state.slice81 = this.state.slice24 & ~this.state.slice81;
        this.state.slice81 = this.state.slice94 ^ this.state.slice81;
        this.state.slice131 = this.state.slice131 & this.state.slice24;
        this.state.slice131 = this.state.slice185 ^ this.state.slice131;
        this.state.slice119 = this.state.slice131 ^ this.state.slice119;
        this.state.slice131 = this.state.slice172 & ~this.state.slice24;
        this.state.slice131 = this.state.slice172 ^ this.state.slice131;
        this.state.slice131 = this.state.slice86 & ~this.state.slice131;
        this.state.slice131 = this.state.slice81 ^ this.state.slice131;
        this.state.slice158 = this.state.slice24 & ~this.state.slice158;
        this.state.slice158 = this.state.slice72 ^ this.state.slice158;
        this.state.slice83 = this.state.slice24 & ~this.state.slice83;
        this.state.slice83 = this.state.slice127 ^ this.state.slice83;
        this.state.slice83 = this.state.slice86 & ~this.state.slice83;
        this.state.slice83 = this.state.slice56 ^ this.state.slice83;
        this.state.slice172 = this.state.slice24 & ~this.state.slice172;
        this.state.slice172 = this.state.slice76 ^ this.state.slice172;
        this.state.slice172 = this.state.slice86 & ~this.state.slice172;
        this.state.slice172 = this.state.slice173 ^ this.state.slice172;
        this.state.slice97 = this.state.slice97 ^ this.state.slice24;
        this.state.slice173 = this.state.slice24 & ~this.state.slice6;
        this.state.slice173 = this.state.slice76 ^ this.state.slice173;
        this.state.slice173 = this.state.slice173 & this.state.slice86;
        this.state.slice173 = this.state.slice97 ^ this.state.slice173;
        this.state.slice6 = this.state.slice24 | this.state.slice6;
        this.state.slice6 = this.state.slice72 ^ this.state.slice6;
        this.state.slice6 = this.state.slice86 & ~this.state.slice6;
        this.state.slice72 = this.state.slice32 | this.state.slice24;
        this.state.slice58 = this.state.slice58 & this.state.slice24;
        this.state.slice58 = this.state.slice183 ^ this.state.slice58;
        this.state.slice58 = this.state.slice86 & ~this.state.slice58;
        this.state.slice58 = this.state.slice158 ^ this.state.slice58;
        this.state.slice158 = this.state.slice24 & ~this.state.slice32;
        this.state.slice60 = this.state.slice60 & this.state.slice24;
        this.state.slice60 = this.state.slice32 ^ this.state.slice60;
        this.state.slice6 = this.state.slice60 ^ this.state.slice6;
        this.state.slice60 = this.state.slice24 & ~this.state.slice32;
        // slice175 and slice64 are the last values gated by slice117, and slice93 collects them
        // with slice168 before absorbing slice44 by XOR. slice122 is rebuilt from that same
        // slice44 before slice44 is overwritten in the slice115 block.
        this.state.slice175 = this.state.slice117 & this.state.slice175;
        this.state.slice175 = this.state.slice136 ^ this.state.slice175;
        this.state.slice93 = this.state.slice175 ^ this.state.slice93;
        this.state.slice93 = this.state.slice93 & ~this.state.slice161;
        this.state.slice64 = this.state.slice117 & ~this.state.slice64;
        this.state.slice64 = this.state.slice167 ^ this.state.slice64;
        this.state.slice168 = this.state.slice64 ^ this.state.slice168;
        this.state.slice93 = this.state.slice168 ^ this.state.slice93;
        this.state.slice93 ^= this.state.slice44;
        this.state.slice122 = this.state.slice44 & ~this.state.slice122;
        this.state.slice122 = this.state.slice102 ^ this.state.slice122;
        this.state.slice114 = this.state.slice122 ^ this.state.slice114;
        this.state.slice71 = this.state.slice114 ^ this.state.slice71;
        this.state.slice95 = this.state.slice71 ^ this.state.slice95;
        this.state.slice115 ^= this.state.slice95;
        // slice115, slice9 and slice134 produce bit classes gated by slice63 and then by slice89
        // and slice112. slice95 = slice9 AND NOT slice115, then slice71 = slice134 AND slice95:
        // with slice9 = 1100, slice115 = 1010 and slice134 = 0110 both are 0100.
        this.state.slice95 = this.state.slice9 & ~this.state.slice115;
        this.state.slice71 = this.state.slice134 & this.state.slice95;
        this.state.slice114 = this.state.slice115 & this.state.slice9;
        this.state.slice102 = this.state.slice134 & this.state.slice114;
        this.state.slice102 = this.state.slice95 ^ this.state.slice102;
        this.state.slice102 |= this.state.slice63;
        this.state.slice95 = this.state.slice9 | this.state.slice115;
        this.state.slice95 = this.state.slice134 & ~this.state.slice95;
        this.state.slice95 = this.state.slice95 & this.state.slice63;
        this.state.slice95 = this.state.slice100 ^ this.state.slice95;
        this.state.slice100 = this.state.slice115 & ~this.state.slice9;
        this.state.slice44 = this.state.slice134 & this.state.slice100;
        this.state.slice44 = this.state.slice100 ^ this.state.slice44;
        this.state.slice44 = this.state.slice44 & this.state.slice63;
        this.state.slice71 = this.state.slice100 ^ this.state.slice71;
        this.state.slice168 = this.state.slice63 | this.state.slice71;
        this.state.slice71 = this.state.slice71 & this.state.slice63;
        this.state.slice100 = this.state.slice9 | this.state.slice100;
        this.state.slice64 = this.state.slice134 & this.state.slice100;
        this.state.slice64 = this.state.slice114 ^ this.state.slice64;
        this.state.slice71 = this.state.slice64 ^ this.state.slice71;
        this.state.slice100 ^= this.state.slice134;
        this.state.slice100 = this.state.slice63 & this.state.slice100;
        this.state.slice100 = this.state.slice142 ^ this.state.slice100;
        this.state.slice100 = this.state.slice89 & ~this.state.slice100;
        this.state.slice142 = this.state.slice115 & ~this.state.slice63;
        this.state.slice142 = this.state.slice148 ^ this.state.slice142;
        this.state.slice142 = this.state.slice89 & ~this.state.slice142;
        this.state.slice142 = this.state.slice71 ^ this.state.slice142;
        this.state.slice142 = this.state.slice142 & ~this.state.slice112;
        this.state.slice71 = this.state.slice115 ^ this.state.slice9;
        this.state.slice144 = this.state.slice71 ^ this.state.slice144;
        this.state.slice144 = this.state.slice89 & this.state.slice144;
        this.state.slice144 = this.state.slice95 ^ this.state.slice144;
        this.state.slice95 = this.state.slice134 & ~this.state.slice71;
        this.state.slice95 = this.state.slice9 ^ this.state.slice95;
        // slice148 and slice95 receive the same value, slice63 OR slice95, because slice95 is
        // combined with slice64 at once while slice148 waits for slice138.
        this.state.slice148 = this.state.slice63 | this.state.slice95;
        this.state.slice95 = this.state.slice63 | this.state.slice95;
        this.state.slice64 = this.state.slice134 & ~this.state.slice71;
        this.state.slice64 = this.state.slice115 ^ this.state.slice64;
        this.state.slice95 = this.state.slice64 ^ this.state.slice95;
        this.state.slice95 = this.state.slice89 & ~this.state.slice95;
        this.state.slice95 = this.state.slice168 ^ this.state.slice95;
        this.state.slice95 = this.state.slice95 & ~this.state.slice112;
        this.state.slice168 = this.state.slice134 & ~this.state.slice71;
        this.state.slice168 = this.state.slice63 | this.state.slice168;
        this.state.slice114 = this.state.slice134 & ~this.state.slice115;
        this.state.slice114 = this.state.slice71 ^ this.state.slice114;
        this.state.slice114 ^= this.state.slice63;
        // slice138, still the value set from slice9 and slice134, absorbs slice115 and passes
        // through slice102 and slice19, which has held its slice89-gated value since the slice9
        // block, before slice30 absorbs the total; slice17 is then cleared wherever slice30 is
        // set.
        this.state.slice138 = this.state.slice115 ^ this.state.slice138;
        this.state.slice102 = this.state.slice138 ^ this.state.slice102;
        this.state.slice19 = this.state.slice102 ^ this.state.slice19;
        this.state.slice95 = this.state.slice19 ^ this.state.slice95;
        this.state.slice30 ^= this.state.slice95;
        this.state.slice17 = this.state.slice17 & ~this.state.slice30;
        this.state.slice95 = this.state.slice89 & this.state.slice138;
        this.state.slice95 = this.state.slice114 ^ this.state.slice95;
        this.state.slice142 = this.state.slice95 ^ this.state.slice142;
        // slice40 absorbs slice142 and is split against slice24 and slice32. slice102 and slice183
        // first take the same value, slice40 AND NOT slice24 AND NOT slice32, because slice102 is
        // then XORed with slice56 and slice183 with slice24.
        this.state.slice40 ^= this.state.slice142;
        this.state.slice142 = this.state.slice40 ^ this.state.slice24;
        this.state.slice95 = this.state.slice32 | this.state.slice40;
        this.state.slice95 = this.state.slice142 ^ this.state.slice95;
        this.state.slice114 = this.state.slice40 & ~this.state.slice24;
        this.state.slice19 = this.state.slice114 & ~this.state.slice32;
        this.state.slice102 = this.state.slice114 & ~this.state.slice32;
        this.state.slice167 = this.state.slice24 | this.state.slice114;
        this.state.slice175 = this.state.slice167 & ~this.state.slice32;
        this.state.slice136 = this.state.slice167 & ~this.state.slice32;
        this.state.slice136 = this.state.slice24 ^ this.state.slice136;
        this.state.slice60 = this.state.slice114 ^ this.state.slice60;
        this.state.slice183 = this.state.slice114 & ~this.state.slice32;
        this.state.slice183 = this.state.slice24 ^ this.state.slice183;
        this.state.slice97 = this.state.slice40 | this.state.slice24;
        this.state.slice72 = this.state.slice97 ^ this.state.slice72;
        this.state.slice97 = this.state.slice40 & ~this.state.slice32;
        this.state.slice56 = this.state.slice24 & ~this.state.slice40;
        this.state.slice102 = this.state.slice56 ^ this.state.slice102;
        this.state.slice127 = this.state.slice24 & ~this.state.slice56;
        this.state.slice175 = this.state.slice127 ^ this.state.slice175;
        this.state.slice81 = this.state.slice32 | this.state.slice127;
        this.state.slice81 = this.state.slice56 ^ this.state.slice81;
        this.state.slice185 = this.state.slice56 & ~this.state.slice32;
        this.state.slice185 = this.state.slice167 ^ this.state.slice185;
        this.state.slice167 = this.state.slice56 ^ this.state.slice32;
        this.state.slice94 = this.state.slice40 & ~this.state.slice32;
        this.state.slice94 = this.state.slice40 ^ this.state.slice94;
        this.state.slice171 = this.state.slice40 & this.state.slice24;
        this.state.slice171 = this.state.slice171 & ~this.state.slice32;
        this.state.slice171 = this.state.slice127 ^ this.state.slice171;
        // slice148 combines slice138 with the slice168 term, is forced by slice112, mixed with
        // slice144 and XORed into slice12; slice148 is then reused for the slice26 chain.
        this.state.slice148 = this.state.slice138 ^ this.state.slice148;
        this.state.slice148 = this.state.slice89 & this.state.slice148;
        this.state.slice168 = this.state.slice138 ^ this.state.slice168;
        this.state.slice148 = this.state.slice168 ^ this.state.slice148;
        this.state.slice148 |= this.state.slice112;
        this.state.slice148 = this.state.slice144 ^ this.state.slice148;
        this.state.slice12 = this.state.slice148 ^ this.state.slice12;
        this.state.slice148 = this.state.slice134 & this.state.slice115;
        this.state.slice148 = this.state.slice71 ^ this.state.slice148;
        this.state.slice71 = this.state.slice63 & this.state.slice148;
        this.state.slice71 = this.state.slice138 ^ this.state.slice71;
        this.state.slice100 = this.state.slice71 ^ this.state.slice100;
        this.state.slice148 = this.state.slice63 & ~this.state.slice148;
        this.state.slice148 = this.state.slice64 ^ this.state.slice148;
        this.state.slice148 = this.state.slice89 & this.state.slice148;
        this.state.slice148 = this.state.slice44 ^ this.state.slice148;
        this.state.slice148 |= this.state.slice112;
        this.state.slice148 = this.state.slice100 ^ this.state.slice148;
        this.state.slice26 ^= this.state.slice148;
        // The final block crosses the new slice26 with slice4, slice50, slice42 and the slice4 and
        // slice50 bit classes, clears bits with AND NOT slice124, and stores results in fields
        // such as slice148, slice64, slice68, slice174 and slice74. slice26 was read near the
        // start as a gate, so those reads saw its value from before this update.
        this.state.slice148 = this.state.slice26 & this.state.slice4;
        this.state.slice148 = this.state.slice4 ^ this.state.slice148;
        this.state.slice148 = this.state.slice42 & ~this.state.slice148;
        // slice100 is rebuilt as (slice26 AND slice180) XOR slice4; with slice26 = 1010, slice180
        // = 0010 and slice4 = 1100 this gives 0010 then 1110.
        this.state.slice100 = this.state.slice26 & this.state.slice180;
        this.state.slice100 = this.state.slice4 ^ this.state.slice100;
        this.state.slice44 = this.state.slice42 & ~this.state.slice100;
        this.state.slice100 = this.state.slice42 & ~this.state.slice100;
        this.state.slice64 = this.state.slice4 ^ this.state.slice26;
        this.state.slice64 = this.state.slice42 & ~this.state.slice64;
        this.state.slice71 = this.state.slice26 & this.state.slice139;
        this.state.slice71 = this.state.slice139 ^ this.state.slice71;
        this.state.slice138 = this.state.slice42 & ~this.state.slice26;
        this.state.slice144 = this.state.slice26 & this.state.slice4;
        this.state.slice144 = this.state.slice186 ^ this.state.slice144;
        this.state.slice144 = this.state.slice42 & ~this.state.slice144;
        this.state.slice168 = this.state.slice26 & ~this.state.slice180;
        this.state.slice168 = this.state.slice181 ^ this.state.slice168;
        this.state.slice138 = this.state.slice168 ^ this.state.slice138;
        this.state.slice148 = this.state.slice168 ^ this.state.slice148;
        this.state.slice148 = this.state.slice148 & ~this.state.slice124;
        this.state.slice168 = this.state.slice26 & ~this.state.slice4;
        this.state.slice168 = this.state.slice181 ^ this.state.slice168;
        this.state.slice168 = this.state.slice42 & this.state.slice168;
        this.state.slice127 = this.state.slice26 & this.state.slice181;
        this.state.slice127 = this.state.slice181 ^ this.state.slice127;
        this.state.slice174 = this.state.slice26 & ~this.state.slice181;
        this.state.slice174 = this.state.slice50 ^ this.state.slice174;
        this.state.slice64 = this.state.slice174 ^ this.state.slice64;
        this.state.slice64 = this.state.slice64 & ~this.state.slice124;
        // slice68 still holds slice4 OR slice50, so slice26 AND NOT slice68 keeps the slice26 bits
        // outside both; slice26 = 1011 with slice68 = 1110 gives 0001. It then loses the slice42
        // bits, is forced by slice124 and is added to slice138.
        this.state.slice68 = this.state.slice26 & ~this.state.slice68;
        this.state.slice68 = this.state.slice68 & ~this.state.slice42;
        this.state.slice68 |= this.state.slice124;
        this.state.slice68 = this.state.slice138 ^ this.state.slice68;
        this.state.slice138 = this.state.slice26 & this.state.slice50;
        this.state.slice138 = this.state.slice186 ^ this.state.slice138;
        this.state.slice138 = this.state.slice42 & ~this.state.slice138;
        this.state.slice174 = this.state.slice26 & this.state.slice4;
        this.state.slice174 = this.state.slice42 & ~this.state.slice174;
        this.state.slice174 = this.state.slice71 ^ this.state.slice174;
        this.state.slice174 = this.state.slice174 & ~this.state.slice124;
        // slice177 is rebuilt from the slice26 bits outside slice181 XORed with slice4, added to
        // slice1, which has held the slice42 bits outside slice180 since slice42's second update,
        // and finally to the held slice74 term, giving the last value this method writes.
        this.state.slice177 = this.state.slice26 & ~this.state.slice181;
        this.state.slice177 = this.state.slice4 ^ this.state.slice177;
        this.state.slice1 = this.state.slice177 ^ this.state.slice1;
        this.state.slice74 = this.state.slice1 ^ this.state.slice74;
    }
}
