/*
 * Function-reference object whose two-argument invoke builds a new SemaphoreSegment from a numeric
 * id and the previous segment, with 0 as the counter argument; the shared CREATE_SEGMENT instance
 * is created once in the static block.
 */
package app.semaphore;

import functions.BinaryFunction;

import reflection.FunctionRef;

public final class CreateSegmentAction extends FunctionRef implements BinaryFunction {

  public static final CreateSegmentAction CREATE_SEGMENT;

  static {
    CreateSegmentAction createSegment = new CreateSegmentAction(
      2,
      SemaphoreConstants.class,
      "createSegment",
      "createSegment(JLkotlinx/coroutines/sync/SemaphoreSegment;)Lkotlinx/coroutines/sync/SemaphoreSegment;",
      1
    );
    CREATE_SEGMENT = createSegment;
  }

  @Override
  public final Object invoke(Object id, Object prev) {
    // The id arrives boxed and is widened, so an Integer 5 becomes 5L.
    long longVal = ((Number) id).longValue();
    SemaphoreSegment segment = (SemaphoreSegment) prev;
    int maxCycles = SemaphoreConstants.MAX_SPIN_CYCLES;
    return new SemaphoreSegment(longVal, segment, 0);
  }

  public CreateSegmentAction(
    int arity,
    Class owner,
    String name,
    String signature,
    int flags
  ) {
    super(arity, owner, name, signature, flags);
  }
}
