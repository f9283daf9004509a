/*
 * Function-reference object exposed as the single CREATE_SEGMENT instance; its two-argument invoke
 * takes a boxed numeric id and a previous SemaphoreSegment and returns a new segment linked to
 * that one, with 0 as its third constructor argument.
 */
package app.semaphore;

import functions.BinaryFunction;

import reflection.FunctionRef;

public final class CreateSegmentHandler extends FunctionRef implements BinaryFunction {

  /**
   * Arity 2 matches invoke's two parameters, and the descriptor names createSegment(long,
   * SemaphoreSegment) returning a SemaphoreSegment.
   */
  public static final CreateSegmentHandler CREATE_SEGMENT = new CreateSegmentHandler(
    2,
    SemaphoreConstants.class,
    "createSegment",
    "createSegment(JLkotlinx/coroutines/sync/SemaphoreSegment;)Lkotlinx/coroutines/sync/SemaphoreSegment;",
    1
  );

  @Override
  public final Object invoke(Object id, Object prev) {
    long longVal = ((Number) id).longValue();
    SemaphoreSegment segment = (SemaphoreSegment) prev;
    int maxCycles = SemaphoreConstants.MAX_SPIN_CYCLES;
    return new SemaphoreSegment(longVal, segment, 0);
  }

  public CreateSegmentHandler(
    int arity,
    Class owner,
    String name,
    String signature,
    int flags
  ) {
    super(arity, owner, name, signature, flags);
  }
}
